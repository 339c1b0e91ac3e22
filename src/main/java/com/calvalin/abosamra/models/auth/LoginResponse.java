package com.calvalin.abosamra.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login answer: the status and message plus the signed-in client's data, all at the top level. A
 * failed call is reported as an instance built around the Throwable.
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Boxed, so it is null when the server leaves the key out; 0 means the number is not verified
     * yet.
     */
    @SerializedName("whatsapp_verified")
    @Expose
    private Integer whatsapp_verified;

    @SerializedName("client_id")
    @Expose
    private int clientId;

    @SerializedName("client_name")
    @Expose
    private String clientName;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("api_token")
    @Expose
    private String token;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("tele")
    @Expose
    private String phone;

    @SerializedName("barcode")
    @Expose
    private String barcode;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Transient, so Gson neither reads nor writes it; it only carries a client-side failure.
     */
    private transient Throwable throwable;

    public LoginResponse() {
    }

    public LoginResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getWhatsapp_verified() {
        return whatsapp_verified;
    }

    public int getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getAddress() {
        return address;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
