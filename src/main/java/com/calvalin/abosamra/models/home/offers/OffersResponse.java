/*
 * Wraps an offers reply parsed by Gson, with an Items payload, a status flag and a numeric
 * whatsapp_verified value, plus a throwable slot that has no JSON mapping.
 */
package com.calvalin.abosamra.models.home.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersResponse {

    @SerializedName("items")
    @Expose
    private Items items;

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Primitive int, so it reads 0 when the key is absent, while status stays null in that case.
     */
    @SerializedName("whatsapp_verified")
    @Expose
    private int whatsapp_verified;

    /**
     * Carries no Expose or SerializedName; a Gson built to require Expose skips it, leaving
     * setThrowable as the way to fill it.
     */
    private Throwable throwable;
    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }


    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public int getWhatsapp_verified() {
        return whatsapp_verified;
    }

    public void setWhatsapp_verified(int whatsapp_verified) {
        this.whatsapp_verified = whatsapp_verified;
    }
}
