/*
 * Parses a social sign-in reply with Gson into status, message and a data object holding full
 * name, email and token. The boxed Boolean status is null when the key is absent.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLogin {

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

        @SerializedName("full_name")
        @Expose
        public String fullName;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("token_no")
        @Expose
        public String tokenNo;

    }
}
