/*
 * Gson model for a language list reply: a list of Datum entries, each with an id, language code,
 * title, selection flag and colour code, plus message and status.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Language {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Boolean status;

    public class Datum {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("langcode")
        @Expose
        public String langcode;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * is_selected arrives as a String, not a boolean, so comparisons must match the server's
         * text value.
         */
        @SerializedName("is_selected")
        @Expose
        public String isSelected;
        @SerializedName("colorcode")
        @Expose
        public String colorcode;

    }

}
