package com.calvalin.abosamra.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope whose payload sits under "items" instead of "data". A failed call is reported
 * as an instance built around the Throwable.
 */
public class BaseItemsResponse<T> {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("items")
    @Expose
    private T items;

    /**
     * Transient, so Gson neither reads nor writes it; it only carries a client-side failure.
     */
    private transient Throwable throwable;

    public BaseItemsResponse() {
    }

    public BaseItemsResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean getStatus() {
        return status;
    }

    public T getItems() {
        return items;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
