/*
 * Holds one notification entry that Gson fills from JSON by reflection, binding each field to the
 * key in its @SerializedName. There are no setters, so values come only from parsing.
 */
package com.calvalin.abosamra.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel
{

    /**
     * Primitive int fields such as order_id, shop_id and id read as 0 when their key is missing or
     * null, so a 0 cannot be told apart from an absent value.
     */
    @SerializedName("order_id")
    @Expose
    private int order_id;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    @SerializedName("shop_id")
    @Expose
    private int shop_id;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("id")
    @Expose
    private int id;

    public int getOrder_id() {
        return order_id;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getText() {
        return text;
    }

    public int getId() {
        return id;
    }
}
