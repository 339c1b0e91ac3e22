/*
 * Maps one slider entry from JSON with Gson: each field's SerializedName gives the JSON key it
 * reads and writes, and the accessors only store and return values.
 */
package com.calvalin.abosamra.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderModel {

    /**
     * Every field carries Expose, so each is included both by a default Gson and by one built to
     * require the annotation.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shop_id")
    @Expose
    private Integer shopId;
    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("image_link")
    @Expose
    private String imageLink;
    /**
     * Read into an Integer, so a JSON number fits here and a missing key leaves null.
     */
    @SerializedName("outside_link")
    @Expose
    private Integer outsideLink;
    @SerializedName("item_id")
    @Expose
    private Integer itemId;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Kept separate from imageLink and src; no accessor derives one from another.
     */
    @SerializedName("image_url")
    @Expose
    private String image_url;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * These accessor names keep the field's underscore spelling rather than the camel case the
     * other accessors use.
     */
    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public Integer getOutsideLink() {
        return outsideLink;
    }

    public void setOutsideLink(Integer outsideLink) {
        this.outsideLink = outsideLink;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

}
