/*
 * Parses a tab list reply whose data wraps a "topic" list, each entry with a name and two ids
 * keyed t_id and l_id.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tabs {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Topic is an inner class, so outside code needs an existing Tabs to build one; this returns a
     * fresh, empty Topic tied to this instance.
     */
    public Topic getInstance() {
        return new Topic();
    }

    public class Data {

        @SerializedName("topic")
        @Expose
        public List<Topic> topic = null;
    }

    public class Topic {

        @SerializedName("t_id")
        @Expose
        public String tId;
        @SerializedName("l_id")
        @Expose
        public String lId;
        @SerializedName("name")
        @Expose
        public String name;
    }
}
