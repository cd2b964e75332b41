/*
 * Gson model for a sign-in reply: status and message plus a Data object with token number, user
 * id, full name, email, fb_id, registration source and profile image.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("Message")
    @Expose
    public String message;
    /**
     * Primitive boolean, so a reply lacking "status" reads as false.
     */
    @SerializedName("status")
    @Expose
    public boolean status;

    public class Data {

        @SerializedName("token_no")
        @Expose
        public String tokenNo;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("full_name")
        @Expose
        public String fullName;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("fb_id")
        @Expose
        public String fbId;
        @SerializedName("reg_source")
        @Expose
        public String regSource;
        @SerializedName("profile_img")
        @Expose
        public String profileImg;

    }

}
