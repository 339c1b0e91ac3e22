package com.calvalin.abosamra.network;

public class Urls {
    /**
     * Must keep the trailing slash; Retrofit rejects base URLs without one.
     */
    static final String BASE_URL_MAIN = "https://shop.example/dashboard/api/v1/";
    static final String SAVE_BILL_URL = "";
}
