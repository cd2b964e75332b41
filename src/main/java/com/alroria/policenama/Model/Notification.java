/*
 * Gson model for a notification list reply: status, message and a list of Datum entries, each
 * holding notification and news ids, title, channel, logo, website id and name, image URL, RSS
 * feed, language, date and user id.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Notification {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Boolean status;

    /**
     * Datum is the only type in this file that implements java.io.Serializable.
     */
    public class Datum implements Serializable {

        @SerializedName("notifi_id")
        @Expose
        public String notifiId;
        @SerializedName("news_id")
        @Expose
        public String newsId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("channel")
        @Expose
        public String channel;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("website_id")
        @Expose
        public String websiteId;
        @SerializedName("website_name")
        @Expose
        public String websiteName;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        @SerializedName("rss_feed")
        @Expose
        public String rssFeed;
        @SerializedName("language")
        @Expose
        public String language;
        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("user_id")
        @Expose
        public String userId;

    }

}
