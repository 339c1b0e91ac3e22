package com.calvalin.abosamra.models.all_cats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every category together with its subcategories.
 */
public class AllCateModel {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /** Set, with no status or data, when the request failed. */
    private transient Throwable throwable;

    public List<Datum> getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
