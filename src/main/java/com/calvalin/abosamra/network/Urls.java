package com.calvalin.abosamra.network;

public class Urls {
    /**
     * Must keep the trailing slash; Retrofit rejects base URLs without one. The system property
     * abosamra.main_url replaces it in runs and tests (the stub shop backend on this machine).
     */
    static final String BASE_URL_MAIN = System.getProperty("abosamra.main_url", "https://shop.example/dashboard/api/v1/");
    static final String SAVE_BILL_URL = "";
}
