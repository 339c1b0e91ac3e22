package com.calvalin.abosamra.models.create_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart item in an order request: the product, how many, the chosen unit and the notes.
 */
public class OrderArray {

    @SerializedName("item_id")
    @Expose
    private Integer item_id;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("unit_id")
    @Expose
    private int unit_id;

    @SerializedName("item_notes")
    @Expose
    private String item_notes;

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public void setItem_notes(String item_notes) {
        this.item_notes = item_notes;
    }
}
