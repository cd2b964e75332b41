/*
 * Holds a search reply parsed with Gson. The reply has a status flag, a message read from the
 * capitalized "Message" key, and a list of matching news items. Each item carries its ids, title,
 * description, publish date, image links, source, topic and link as strings.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search {

    /**
     * Primitive, so a reply without a "status" key reads as false rather than null.
     */
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    /**
     * Inner, not static, so building one by hand needs an enclosing Search instance.
     */
    public class Datum {

        @SerializedName("location_id")
        @Expose
        public String locationId;
        @SerializedName("topic_id")
        @Expose
        public String topicId;
        @SerializedName("website_id")
        @Expose
        public String websiteId;
        @SerializedName("news_id")
        @Expose
        public String newsId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("location")
        @Expose
        public String location;
        @SerializedName("topic")
        @Expose
        public String topic;
        @SerializedName("website_name")
        @Expose
        public String websiteName;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("link")
        @Expose
        public String link;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        /**
         * Primitive int, so a missing "search" key leaves 0.
         */
        @SerializedName("search")
        @Expose
        public int search;

    }
}
