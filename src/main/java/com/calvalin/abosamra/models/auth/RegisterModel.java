/*
 * Gson request body for registration: callers fill each field through its setter and Gson writes
 * it under the snake_case key; there are no getters, so Java code only writes to it.
 */
package com.calvalin.abosamra.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration request body, filled through the setters and sent as JSON.
 */
public class RegisterModel {

    @SerializedName("client_name")
    @Expose
    private String client_name;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("tele")
    @Expose
    private String tele;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("player_id")
    @Expose
    private String player_id;

    @SerializedName("device_key")
    @Expose
    private String device_key;

    /**
     * A primitive, so it is sent as 0 when setShop_id is never called, whereas unset String fields
     * stay null and Gson by default leaves null fields out.
     */
    @SerializedName("shop_id")
    @Expose
    private int shop_id;

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    /**
     * The password is held here as given, in plain text, until the body is serialized.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}
