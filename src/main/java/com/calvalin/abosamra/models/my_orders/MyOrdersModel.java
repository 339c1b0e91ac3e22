package com.calvalin.abosamra.models.my_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order in the user's order list. The int fields stay 0 when the server omits them.
 */
public class MyOrdersModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("order_no")
    @Expose
    private String orderNo;

    @SerializedName("human_date")
    @Expose
    private String humanDate;

    @SerializedName("status_display")
    @Expose
    private String statusDisplay;

    /**
     * Numeric status code; 1 and 4 are the states that can still be cancelled.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getHumanDate() {
        return humanDate;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public int getStatus() {
        return status;
    }
}
