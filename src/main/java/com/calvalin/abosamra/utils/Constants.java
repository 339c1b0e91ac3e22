/*
 * Shared constant values used across the app. They include string keys such as lat, lon and fee,
 * and product list type names. There are integer codes PERCENT 0 and AMOUNT 1, and page codes
 * ABOUT_US 1 and TERMS 2. FEE_CITY and FEE_DISTANCE are held as strings, and there is a fixed
 * request code for location.
 */
package com.calvalin.abosamra.utils;

public class Constants {
    public static final String ANDROID_APPLICATION = "Bayt Altabe3a Android Application";
    public static final int PERCENT = 0;
    public static final int AMOUNT = 1;
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String FEE = "fee";
    public static final String MOST_ORDERED_PRODUCTS = "mostOrdered";
    public static final String ABO_ORDERED_PRODUCTS = "abosmara";
    public static final String RECENT_ADDED_PRODUCTS = "recentAdded";
    public static final String OFFERS_PRODUCTS = "offers";
    public static final String PRODUCTS_TYPE = "productsType";
    public static final String PAGE_TYPE = "pageType";
    public static final String TOTAL_ORDER = "totalOrder";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String SHOP_ID = "SHOP_ID";
    public static final String FEE_CITY = "2";
    public static final String FEE_DISTANCE = "3";
    public static final int ABOUT_US = 1;
    public static final int TERMS = 2;

    public static final int LOCATION_REQUEST = 454;
}
