/*
 * Gson fills the fields from one JSON object of the list; with no setters, the values come only
 * from the server response.
 */
package com.calvalin.abosamra.models.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the favourites or waiting list.
 */
public class FavouritesModel {

    /**
     * Boxed Integer, so a missing key leaves it null rather than 0.
     */
    @SerializedName("item_id")
    @Expose
    private Integer itemId;

    @SerializedName("item_name")
    @Expose
    private String itemName;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Held as text, so any sum or comparison needs parsing first.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public Integer getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
