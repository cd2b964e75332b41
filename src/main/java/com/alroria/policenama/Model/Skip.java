/*
 * Parses the reply to a skipped sign-in into status, message and a data object with user id, token
 * and full name. AppPreference.setSkipData copies the id and token into storage and marks the
 * session as skipped.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Skip {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public class Data {

        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("token_no")
        @Expose
        public String tokenNo;
        @SerializedName("full_name")
        @Expose
        public String fullName;

        /**
         * Each with-method sets one field and returns the same Data, so calls can be chained on
         * one object.
         */
        public Data withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Data withTokenNo(String tokenNo) {
            this.tokenNo = tokenNo;
            return this;
        }

        public Data withFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

    }

}
