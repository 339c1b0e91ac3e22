package com.calvalin.abosamra.models.search;

import com.calvalin.abosamra.models.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results; nextPageUrl is null on the last page.
 */
public class SearchResponse {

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
