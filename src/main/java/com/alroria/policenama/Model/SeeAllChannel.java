/*
 * Parses a "see all" channel reply with Gson into status, message and a data object wrapping the
 * "seeall" list. Each list entry holds three id strings keyed t_id, l_id and w_id, a name, a
 * follow flag and an image URL.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeeAllChannel {

    /**
     * Boxed Boolean, so a missing key yields null, unlike Search.status; unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public class Data {

        @SerializedName("seeall")
        @Expose
        public List<Seeall> seeall = null;

        /**
         * Replaces the list and returns the same Data so calls can be chained.
         */
        public Data withSeeall(List<Seeall> seeall) {
            this.seeall = seeall;
            return this;
        }

    }

    public class Seeall {

        @SerializedName("t_id")
        @Expose
        public String tId;
        @SerializedName("l_id")
        @Expose
        public String lId;
        @SerializedName("w_id")
        @Expose
        public String wId;
        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Boxed, so an absent "is_follow" reads as null rather than 0.
         */
        @SerializedName("is_follow")
        @Expose
        public Integer isFollow;
        @SerializedName("news_image_url")
        @Expose
        public String newsImageUrl;

    }
}
