/*
 * Gson model for one channel's detail reply: status and message around Data, which holds the
 * channel's Details, a list of Topic entries and a list of Recommended sites. The nested types
 * offer with* setters that assign one field and return the same object, so an instance can be
 * built or patched in one chained expression. Topic is a non-static inner class, so getInstance
 * supplies one bound to this ChannelDetail.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelDetail {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public boolean status;

    /**
     * Each with* method here replaces the whole field, list references included, rather than
     * merging into the current value.
     */
    public class Data {

        @SerializedName("details")
        @Expose
        public Details details;
        @SerializedName("topic")
        @Expose
        public List<Topic> topic = null;
        @SerializedName("recommended")
        @Expose
        public List<Recommended> recommended = null;

        public Data withDetails(Details details) {
            this.details = details;
            return this;
        }

        public Data withTopic(List<Topic> topic) {
            this.topic = topic;
            return this;
        }

        public Data withRecommended(List<Recommended> recommended) {
            this.recommended = recommended;
            return this;
        }

    }

    /**
     * Holds three separate id keys, w_id, l_id and t_id; any not sent stay null. Its with* setters
     * cover only wId, name, imageUrl, isFollow and follwer, so lId and tId are filled by parsing
     * or by direct field access.
     */
    public class Details {

        @SerializedName("w_id")
        @Expose
        public String wId;
        @SerializedName("l_id")
        @Expose
        public String lId;
        @SerializedName("t_id")
        @Expose
        public String tId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        /**
         * isFollow and follwer are primitive ints, so absent keys read as 0, not null.
         */
        @SerializedName("is_follow")
        @Expose
        public int isFollow;
        /**
         * Field and JSON key are both spelled "follwer"; changing the annotation value would stop
         * the count from binding.
         */
        @SerializedName("follwer")
        @Expose
        public int follwer;

        public Details withWId(String wId) {
            this.wId = wId;
            return this;
        }

        public Details withName(String name) {
            this.name = name;
            return this;
        }

        public Details withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Details withIsFollow(int isFollow) {
            this.isFollow = isFollow;
            return this;
        }

        public Details withFollwer(int follwer) {
            this.follwer = follwer;
            return this;
        }

    }

    /**
     * Describes a recommended site by website_id, name, image, logo, RSS feed address and
     * language; every field has a matching chaining setter.
     */
    public class Recommended {

        @SerializedName("website_id")
        @Expose
        public String websiteId;
        @SerializedName("website_name")
        @Expose
        public String websiteName;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("rss_feed")
        @Expose
        public String rssFeed;
        @SerializedName("language")
        @Expose
        public String language;

        public Recommended withWebsiteId(String websiteId) {
            this.websiteId = websiteId;
            return this;
        }

        public Recommended withWebsiteName(String websiteName) {
            this.websiteName = websiteName;
            return this;
        }

        public Recommended withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Recommended withLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public Recommended withRssFeed(String rssFeed) {
            this.rssFeed = rssFeed;
            return this;
        }

        public Recommended withLanguage(String language) {
            this.language = language;
            return this;
        }

    }

    /**
     * Has chaining setters for topicId and topic but not for locationId, which only parsing or
     * direct assignment fills.
     */
    public class Topic {

        @SerializedName("topic_id")
        @Expose
        public String topicId;
        @SerializedName("topic")
        @Expose
        public String topic;
        @SerializedName("location_id")
        @Expose
        public String locationId;

        public Topic withTopicId(String topicId) {
            this.topicId = topicId;
            return this;
        }

        public Topic withTopic(String topic) {
            this.topic = topic;
            return this;
        }

    }

    /**
     * Returns a new Topic bound to this ChannelDetail as its outer instance, with all fields null
     * until set, e.g. getInstance().withTopicId(id).withTopic(name).
     */
    public Topic getInstance() {
        return new Topic();
}

}
