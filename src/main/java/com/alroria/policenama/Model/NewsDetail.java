/*
 * Gson model for one article's detail reply. Data gathers the ads list, the NewsPost itself, its
 * PostComment list and a RelatedNews list read from the key "Related_news"; each list stays null
 * when its key is absent. PostComment is a non-static inner class, so getInstance supplies one
 * bound to this NewsDetail for code outside the class.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsDetail {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Boolean status;

    /**
     * Holds image, position and type strings, with image_path and image_url kept as separate
     * fields.
     */
    public class Ad {

        @SerializedName("ads_id")
        @Expose
        public String adsId;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("ads_position")
        @Expose
        public String adsPosition;
        @SerializedName("ads_type")
        @Expose
        public String adsType;
        @SerializedName("image_path")
        @Expose
        public String imagePath;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;

    }

    public class Data {

        @SerializedName("ads")
        @Expose
        public List<Ad> ads = null;
        @SerializedName("news_post")
        @Expose
        public NewsPost newsPost;
        @SerializedName("post_comments")
        @Expose
        public List<PostComment> postComments = null;
        /**
         * The key starts with a capital R, unlike the other keys in Data, and the match is
         * case-sensitive.
         */
        @SerializedName("Related_news")
        @Expose
        public List<RelatedNews> relatedNews = null;

    }

    public class NewsPost {

        @SerializedName("news_id")
        @Expose
        public String newsId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("news")
        @Expose
        public String news;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("link")
        @Expose
        public String link;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
        /**
         * is_following, like, news_view and liked are primitive ints, so missing keys read 0; this
         * field name keeps the underscore of its key.
         */
        @SerializedName("is_following")
        @Expose
        public int is_following;
        @SerializedName("like")
        @Expose
        public int like;
        @SerializedName("news_view")
        @Expose
        public int newsView;
        @SerializedName("liked")
        @Expose
        public int liked;
        @SerializedName("website_id")
        @Expose
        public String websiteId;
        @SerializedName("website_name")
        @Expose
        public String websiteName;
        @SerializedName("topic_id")
        @Expose
        public String topicId;
        /**
         * The JSON key here is the plural "locations_id", while RelatedNews, News and NewsFeed
         * read "location_id"; both map to a field named locationId.
         */
        @SerializedName("locations_id")
        @Expose
        public String locationId;
        /**
         * The comment count arrives as a String, so arithmetic on it needs parsing first.
         */
        @SerializedName("comments_count")
        @Expose
        public String commentsCount;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;

    }

    public class PostComment {

        /**
         * The field name profileImg differs from its key; it holds the value under
         * profile_img_url.
         */
        @SerializedName("profile_img_url")
        @Expose
        public String profileImg;
        @SerializedName("comment")
        @Expose
        public String comment;
        @SerializedName("comment_date")
        @Expose
        public String commentDate;

    }

    public class RelatedNews {

        @SerializedName("news_id")
        @Expose
        public String newsId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
        @SerializedName("link")
        @Expose
        public String link;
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
        @SerializedName("image_url")
        @Expose
        public String imageUrl;

    }

    /**
     * Returns a new PostComment bound to this NewsDetail, with all fields null.
     */
    public PostComment getInstance() {
        return new PostComment();
    }
}
