/*
 * Gson model for a channel listing reply: a status flag and message around a Data object holding
 * six lists: followed and recommended news channels, topics and locations.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {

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
     * One item type serves all six lists, so each item has slots for w_id, t_id and l_id; any
     * string key a given item lacks stays null.
     */
    public class Channel_ {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("news_image_url")
        @Expose
        public String newsImageUrl;
        @SerializedName("w_id")
        @Expose
        public String wId;
        @SerializedName("t_id")
        @Expose
        public String tId;
        @SerializedName("l_id")
        @Expose
        public String lId;
        /**
         * Primitive int, so a missing "is_follow" key reads as 0.
         */
        @SerializedName("is_follow")
        @Expose
        public int isFollow;

    }


    public class Data {

        @SerializedName("followed_news_channel")
        @Expose
        public java.util.List<Channel_> followedNewsChannel = null;
        @SerializedName("recommended_news_channel")
        @Expose
        public java.util.List<Channel_> recommendedNewsChannel = null;
        @SerializedName("followed_topic")
        @Expose
        public java.util.List<Channel_> followedTopic = null;
        @SerializedName("recommended_topic")
        @Expose
        public java.util.List<Channel_> recommendedTopic = null;
        @SerializedName("followed_location")
        @Expose
        public java.util.List<Channel_> followedLocation = null;
        @SerializedName("recommended_location")
        @Expose
        public java.util.List<Channel_> recommendedLocation = null;

    }


}
