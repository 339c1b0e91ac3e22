package com.calvalin.abosamra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a coupon check. type 0 is a percentage of the order; otherwise fee_discount marks a
 * coupon that removes the delivery fee, and any other coupon is a fixed amount. value is kept as
 * text and parsed by the caller. A failed call is reported as an otherwise empty instance carrying
 * the Throwable.
 */
public class CouponResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("coupon_id")
    @Expose
    private int couponId;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("fee_discount")
    @Expose
    private boolean fee_discount;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Transient, so Gson neither reads nor writes it; it only carries a client-side failure.
     */
    private transient Throwable throwable;

    public boolean getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getValue() {
        return value;
    }

    public boolean getFee_discount() {
        return fee_discount;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
