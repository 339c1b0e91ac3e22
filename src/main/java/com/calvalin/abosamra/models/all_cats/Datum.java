/*
 * Gson model of one category read from JSON, holding its id, name, image and list of
 * subcategories; only the subcategory list can be replaced after parsing, through its setter.
 */
package com.calvalin.abosamra.models.all_cats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category with its subcategories.
 */
public class Datum {

    /**
     * Boxed, so it stays null when the key is missing; unboxing it into an int would then throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("subcategory")
    @Expose
    private List<Subcategory> subcategory;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Null when the JSON has no subcategory key, so callers should check it before looping.
     */
    public List<Subcategory> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(List<Subcategory> subcategory) {
        this.subcategory = subcategory;
    }
}
