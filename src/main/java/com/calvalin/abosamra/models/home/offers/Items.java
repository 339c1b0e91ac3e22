/*
 * Gson fills both fields from a paged response, and the class only hands them back through its
 * getters.
 */
package com.calvalin.abosamra.models.home.offers;

import com.calvalin.abosamra.models.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of products; nextPageUrl is null on the last page.
 */
public class Items {

    /**
     * Null when the response has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ProductModel> data;

    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    public List<ProductModel> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
