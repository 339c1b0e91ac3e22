/*
 * Holds the contact form fields, set one by one by the caller before the object is turned into
 * JSON. There are no getters, so the values leave the object only when Gson reads the fields
 * directly. The String fields left unset stay null, which Gson leaves out of the output by
 * default.
 */
package com.calvalin.abosamra.models.contact_us;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact form request body, filled through the setters and sent as JSON.
 */
public class SendMessageModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A primitive int, so a shop id that was never set is still sent, as 0.
     */
    @SerializedName("shop_id")
    @Expose
    private int shop_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}
