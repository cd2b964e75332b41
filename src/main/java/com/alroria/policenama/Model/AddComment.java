/*
 * Gson model for the reply to posting a comment: a status flag, a message read from the
 * capitalized key "Message", and a Data object that echoes the stored comment with its id, user
 * id, profile image URL and date.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddComment {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public boolean status;

    public class Data {

        @SerializedName("comment_id")
        @Expose
        public String commentId;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("comment")
        @Expose
        public String comment;
        @SerializedName("profile_img_url")
        @Expose
        public String profileImgUrl;
        @SerializedName("comment_date")
        @Expose
        public String commentDate;

    }
}
