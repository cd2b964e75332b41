/*
 * Parses a topic list reply, each entry with id, title, image and an is_selected flag. getInstance
 * builds an empty entry bound to this Topics, which is needed because Datum is an inner class.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Topics {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public Datum getInstance() {
        return new Datum();
    }

    public class Datum {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * Typed Object, so Gson keeps whatever JSON arrives: a string, a Double for numbers, a map
         * for objects, or null.
         */
        @SerializedName("website_name")
        @Expose
        public Object websiteName;
        @SerializedName("rss_feed")
        @Expose
        public Object rssFeed;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * Boxed, so this is null when the key is missing.
         */
        @SerializedName("is_selected")
        @Expose
        public Integer isSelected;

    }
}
