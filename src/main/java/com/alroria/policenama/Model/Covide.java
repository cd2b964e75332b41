/*
 * Holds per-state and per-district figures: Covide owns a list of State objects, each State owns a
 * list of Distrcit objects, and each Distrcit may carry a Delta with confirmed, deceased and
 * recovered counts. Both lists start empty and carry no Gson key annotation. getStateInstance and
 * getDistrictData create inner-class instances bound to this Covide, which code outside the class
 * needs to build them.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Covide {

    public List<State> stateList = new ArrayList<>();

    public State getStateInstance(){
        return new State();
    }

    public Distrcit getDistrictData(){
        return new Distrcit();
    }

    public class State {

        /**
         * State counts are Strings, while Distrcit and Delta use ints; a missing key leaves a
         * String null but an int 0.
         */
        @SerializedName("active")
        @Expose
        public String active;
        @SerializedName("confirmed")
        @Expose
        public String confirmed;
        @SerializedName("deaths")
        @Expose
        public String deaths;
        @SerializedName("deltaconfirmed")
        @Expose
        public String deltaconfirmed;
        @SerializedName("deltadeaths")
        @Expose
        public String deltadeaths;
        @SerializedName("deltarecovered")
        @Expose
        public String deltarecovered;
        @SerializedName("lastupdatedtime")
        @Expose
        public String lastupdatedtime;
        @SerializedName("recovered")
        @Expose
        public String recovered;
        @SerializedName("state")
        @Expose
        public String state;
        @SerializedName("statecode")
        @Expose
        public String statecode;
        @SerializedName("statenotes")
        @Expose
        public String statenotes;

        public List<Distrcit> distrcitList = new ArrayList<>();

    }

    public class Distrcit {

        @SerializedName("active")
        @Expose
        public int active;
        @SerializedName("confirmed")
        @Expose
        public int confirmed;
        @SerializedName("deceased")
        @Expose
        public int deceased;
        @SerializedName("delta")
        @Expose
        public Delta delta;
        @SerializedName("notes")
        @Expose
        public String notes;
        @SerializedName("recovered")
        @Expose
        public int recovered;

        public String name;

    }

    public class Delta {

        @SerializedName("confirmed")
        @Expose
        public int confirmed;
        @SerializedName("deceased")
        @Expose
        public int deceased;
        @SerializedName("recovered")
        @Expose
        public int recovered;

    }

}
