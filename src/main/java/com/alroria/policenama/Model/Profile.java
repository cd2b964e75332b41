/*
 * Gson model for a user profile reply: status and message around a Data object with account,
 * contact, login-source, language and image fields, all read as Strings.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public Boolean status;

    public class Data {

        /**
         * Both "userid" and "user_id" are mapped, to the separate fields userid and userId; each
         * is filled only if its own key is present.
         */
        @SerializedName("userid")
        @Expose
        public String userid;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("full_name")
        @Expose
        public String fullName;
        @SerializedName("dob")
        @Expose
        public String dob;
        @SerializedName("mobile_no")
        @Expose
        public String mobileNo;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("password")
        @Expose
        public String password;
        /**
         * This status is a String inside Data and is separate from the reply's outer Boolean
         * status.
         */
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("token_no")
        @Expose
        public String tokenNo;
        @SerializedName("otp")
        @Expose
        public String otp;
        @SerializedName("news_lang_list")
        @Expose
        public String newsLangList;
        @SerializedName("app_lang")
        @Expose
        public String appLang;
        @SerializedName("fb_id")
        @Expose
        public String fbId;
        @SerializedName("g_id")
        @Expose
        public String gId;
        @SerializedName("reg_source")
        @Expose
        public String regSource;
        /**
         * Three image keys, image, profile_img and profile_img_url, bind to three separate fields.
         */
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("profile_img")
        @Expose
        public String profileImg;
        @SerializedName("profile_img_url")
        @Expose
        public String profileImgUrl;
        /**
         * The expiry time is kept as raw text; nothing here parses it.
         */
        @SerializedName("expiretime")
        @Expose
        public String expiretime;

    }
}
