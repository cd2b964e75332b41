/*
 * Gson model holding only a "msg" string and two int fields, "data" and "st", each 0 when its key
 * is absent.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Newss {
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("data")
    @Expose
    public int data;
    @SerializedName("st")
    @Expose
    public int st;
}
