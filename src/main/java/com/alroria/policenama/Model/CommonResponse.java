/*
 * Gson model for replies that carry only a boolean status and a message under the capitalized key
 * "Message".
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("Message")
    @Expose
    public String message;

}
