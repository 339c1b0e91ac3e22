package com.calvalin.abosamra.models.my_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's orders; nextPageUrl is null on the last page.
 */
public class MyOrdersResponse {

    @SerializedName("data")
    @Expose
    private List<MyOrdersModel> data;

    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    public List<MyOrdersModel> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
