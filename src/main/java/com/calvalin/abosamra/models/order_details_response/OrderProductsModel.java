/*
 * Gson fills every field from one entry of an order's product list. There are no setters and no
 * parsing, so the class only passes the server's strings on to whatever displays them.
 */
package com.calvalin.abosamra.models.order_details_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of an order. Every value is kept as text, ready for display.
 */
public class OrderProductsModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    /**
     * Taken as received and not worked out here from price and quantity.
     */
    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("unit")
    @Expose
    private String unit;

    /**
     * Null when the entry has no "item_notes" key, so a display must check it before showing the
     * notes.
     */
    @SerializedName("item_notes")
    @Expose
    private String item_notes;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public String getItem_notes() {
        return item_notes;
    }
}
