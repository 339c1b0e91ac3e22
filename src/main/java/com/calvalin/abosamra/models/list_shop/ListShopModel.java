package com.calvalin.abosamra.models.list_shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the shop list: a status flag and the page itself under "data".
 */
public class ListShopModel {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("data")
    @Expose
    private Data data;

    /** Set, with no status or data, when the request failed. */
    private transient Throwable throwable;

    public boolean getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public Data getData() {
        return data;
    }

    /**
     * The page: its shops, its position among the pages, and whether the app should open a shop
     * at once instead of showing the list.
     */
    public static class Data {

        @SerializedName("auto_start")
        @Expose
        private boolean auto_start;

        @SerializedName("current_page")
        @Expose
        private int current_page;

        @SerializedName("last_page")
        @Expose
        private int last_page;

        /**
         * Null when the page has no "data" key.
         */
        @SerializedName("data")
        @Expose
        private List<Datum> data;

        public boolean isAuto_start() {
            return auto_start;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<Datum> getData() {
            return data;
        }
    }
}
