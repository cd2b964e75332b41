/*
 * Gson model for a news list reply whose Data holds a list of News_ articles. The outer class and
 * its nested types expose with* setters that assign one field and return the same object, so a
 * reply can also be built in code, e.g. new News().withStatus(true).withMessage(text). The nested
 * types are non-static inner classes, so creating one outside needs an enclosing News, as in
 * news.new Data().
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    /**
     * Boxed Boolean, so an absent "status" key leaves null; unboxing it in a condition would throw
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;

    public News withData(Data data) {
        this.data = data;
        return this;
    }

    public News withMessage(String message) {
        this.message = message;
        return this;
    }

    public News withStatus(Boolean status) {
        this.status = status;
        return this;
    }

    public class Data {

        @SerializedName("news")
        @Expose
        public List<News_> news = null;

        public Data withNews(List<News_> news) {
            this.news = news;
            return this;
        }

    }

    public class News_ {

        @SerializedName("news_id")
        @Expose
        public String newsId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("link")
        @Expose
        public String link;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * isFollowing and shared are boxed Integers that stay null when missing, while newsView
         * and like are primitive ints that read 0.
         */
        @SerializedName("is_following")
        @Expose
        public Integer isFollowing;
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
        @SerializedName("shared")
        @Expose
        public Integer shared;
        @SerializedName("news_view")
        @Expose
        public int newsView;
        @SerializedName("like")
        @Expose
        public int like;
        @SerializedName("website_id")
        @Expose
        public String websiteId;
        @SerializedName("website_name")
        @Expose
        public String websiteName;
        @SerializedName("topic_id")
        @Expose
        public String topicId;
        @SerializedName("location_id")
        @Expose
        public String locationId;
        @SerializedName("topic")
        @Expose
        public String topic;

        /**
         * Setters exist for topicId, websiteName, logo, image, isFollowing, shared, title, topic,
         * description, newsId and pubDate; link, newsView, like, websiteId and locationId are set
         * only by parsing or direct field access.
         */
        public News_ withTopicId(String topicId) {
            this.topicId = topicId;
            return this;
        }

        public News_ withWebsiteName(String websiteName) {
            this.websiteName = websiteName;
            return this;
        }

        public News_ withLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public News_ withImage(String image) {
            this.image = image;
            return this;
        }

        public News_ withIsFollowing(Integer isFollowing) {
            this.isFollowing = isFollowing;
            return this;
        }

        public News_ withShared(Integer shared) {
            this.shared = shared;
            return this;
        }

        public News_ withTitle(String title) {
            this.title = title;
            return this;
        }

        public News_ withTopic(String topic) {
            this.topic = topic;
            return this;
        }

        public News_ withDescription(String description) {
            this.description = description;
            return this;
        }

        public News_ withNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public News_ withPubDate(String pubDate) {
            this.pubDate = pubDate;
            return this;
        }

    }
}
