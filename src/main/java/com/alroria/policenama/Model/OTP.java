/*
 * Gson model for a one-time-code reply: status and message plus Data with the code, a name and the
 * mobile number, all read as Strings.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTP {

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

        @SerializedName("otp")
        @Expose
        public String otp;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("mobile_no")
        @Expose
        public String mobileNo;

    }

}
