/*
 * Wraps a product lookup result: Gson fills status and the "item" object as a ProductModel, and
 * setThrowable records a failure afterwards.
 */
package com.calvalin.abosamra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  ProductDetailsResponse {

    /**
     * This is primitive, so it reads false when the JSON has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    private Throwable throwable;

    public boolean isStatus() {
        return status;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    @SerializedName("item")
    @Expose
    private ProductModel productModel;

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
