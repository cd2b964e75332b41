/*
 * Gson model for the main feed reply: Data holds slider items, a news list and a topic list.
 * Inside this file, News names the nested NewsFeed.News, which shadows the top-level News class of
 * the same package. Topic is a non-static inner class, so getInstance supplies one bound to this
 * NewsFeed.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsFeed {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Boolean status;

    public class Data {

        @SerializedName("slider")
        @Expose
        public List<Slider> slider = null;
        @SerializedName("news")
        @Expose
        public List<News> news = null;
        @SerializedName("topic")
        @Expose
        public List<Topic> topic = null;

    }

    /**
     * One entry type takes both article keys and ad keys such as ads_id, ad_type, google_code and
     * url; whichever string keys an entry lacks stay null.
     */
    public class News {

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
         * isFollowing and shared are boxed and may be null; newsView and like are primitive and
         * read 0 when absent.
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
        @SerializedName("ads_id")
        @Expose
        public String adsId;
        @SerializedName("ad_type")
        @Expose
        public String adType;
        @SerializedName("google_code")
        @Expose
        public String googleCode;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        /**
         * A String named news inside NewsFeed.News, read from key "news"; it is separate from the
         * news list in Data.
         */
        @SerializedName("news")
        @Expose
        public String news;
        @SerializedName("url")
        @Expose
        public String url;


    }

    /**
     * Repeats the article fields of News without link, news_view, like, image_url or the ad keys.
     */
    public class Slider {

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
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("is_following")
        @Expose
        public Integer isFollowing;
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
        @SerializedName("shared")
        @Expose
        public Integer shared;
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

    }

    /**
     * Uses the short keys t_id, name and l_id, unlike the topic_id key in the article entries.
     */
    public class Topic {

        @SerializedName("t_id")
        @Expose
        public String tId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("l_id")
        @Expose
        public String lId;

    }

    /**
     * NewsFeed.Topic is the same class as plain Topic here; the new object is bound to this
     * NewsFeed and has null fields.
     */
    public Topic getInstance(){
        return new NewsFeed.Topic();
    }

}
