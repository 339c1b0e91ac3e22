/*
 * Wraps one page of notifications as Gson parses it: the "data" array becomes a list of
 * NotificationModel, while the int fields and next_page_url carry the paging numbers from the same
 * JSON object. Only getters exist, so callers can read a parsed page but cannot change it.
 */
package com.calvalin.abosamra.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse
{

    /**
     * The list is null rather than empty when the "data" key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<NotificationModel> notificationModels;

    /**
     * Stays null when next_page_url is absent or null. The int fields below read 0 in the same
     * case.
     */
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    @SerializedName("to")
    @Expose
    private int to;

    @SerializedName("from")
    @Expose
    private int from;

    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("per_page")
    @Expose
    private int per_page;

    @SerializedName("current_page")
    @Expose
    private int current_page;

    @SerializedName("last_page")
    @Expose
    private int last_page;

    public List<NotificationModel> getNotificationModels() {
        return notificationModels;
    }

    public int getTo() {
        return to;
    }

    public int getFrom() {
        return from;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
