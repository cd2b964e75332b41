/*
 * Flat Gson model of a notification payload with no status wrapper: a Notification int flag plus
 * the news id, channel name and image, title, description, news image, two date strings, and the
 * website, topic and location ids.
 */
package com.alroria.policenama.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fcm {
    /**
     * The field keeps its key's capitalized name; as a primitive int it reads 0 when the key is
     * absent.
     */
    @SerializedName("Notification")
    @Expose
    public int Notification;
    @SerializedName("news_id")
    @Expose
    public String newsId;
    @SerializedName("channelname")
    @Expose
    public String channelname;
    @SerializedName("channel_image")
    @Expose
    public String channelImage;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("news_image")
    @Expose
    public String newsImage;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("datetime")
    @Expose
    public String datetime;
    @SerializedName("website_id")
    @Expose
    public String websiteId;
    @SerializedName("topic_id")
    @Expose
    public String topicId;
    @SerializedName("location_id")
    @Expose
    public String locationId;

}
