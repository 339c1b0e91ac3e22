package com.calvalin.abosamra.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Common response envelope: a status flag, a message, a list of error texts and a payload of type
 * T, plus the client points and distance price some endpoints add. A failed call is reported as an
 * instance built around the Throwable instead of server data.
 */
public class BaseResponse<T> {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Null when the server sends no "error" key; callers check before reading it.
     */
    @SerializedName("error")
    @Expose
    private List<String> error;

    @SerializedName("data")
    @Expose
    private T data;

    @SerializedName("client_point")
    @Expose
    private String client_point;

    /**
     * Primitive, so a missing key reads as 0.0.
     */
    @SerializedName("distance_price")
    @Expose
    private double distance_price;

    /**
     * Transient, so Gson neither reads nor writes it; it only carries a client-side failure.
     */
    private transient Throwable throwable;

    public BaseResponse() {
    }

    public BaseResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public String getClient_point() {
        return client_point;
    }

    public double getDistance_price() {
        return distance_price;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
