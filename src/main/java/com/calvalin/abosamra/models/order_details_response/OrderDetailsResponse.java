/*
 * Gathers an order-details reply: Gson fills the order header into Request, product rows into the
 * "data" list and addition rows into the "adds" list, and status holds the reply's flag. throwable
 * has no JSON key mapping and is set through its setter.
 */
package com.calvalin.abosamra.models.order_details_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsResponse
{
    private Throwable throwable;



    @SerializedName("request")
    @Expose
    private Request request;
    @SerializedName("adds")
    @Expose
    private List<AddsResponeModel> adds = null;
    @SerializedName("data")
    @Expose
    private List<OrderProductsModel> data = null;
    /**
     * A boxed Boolean, so a missing key gives null rather than false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public List<OrderProductsModel> getData() {
        return data;
    }

    public void setData(List<OrderProductsModel> data) {
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * getOrderProducts and setOrderProducts are aliases of getData and setData over the same
     * field, so a write through either pair shows through both.
     */
    public List<OrderProductsModel> getOrderProducts() {
        return data;
    }

    public void setOrderProducts(List<OrderProductsModel> data) {
        this.data = data;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public List<AddsResponeModel> getAdds() {
        return adds;
    }

    public void setAdds(List<AddsResponeModel> adds) {
        this.adds = adds;
    }
}
