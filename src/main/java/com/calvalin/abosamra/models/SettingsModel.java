/*
 * Holds a shop's settings as Gson reads them: location, currency, purchase and charge limits, fee
 * and fee type, back percent, card and item caps, and payment, delivery and special-ad entries.
 * Limits and fees arrive as strings, and counts and ids as Integers that stay null when absent.
 * The payment, delivery and ad entries are plain Objects whose runtime type follows the JSON
 * value.
 */
package com.calvalin.abosamra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsModel {

    /**
     * lat and lon have getters only, so just Gson's field binding fills them, and they stay null
     * when the keys are missing.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shop_id")
    @Expose
    private Integer shopId;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Minimum purchase, maximum charge, fee and back percent are strings, so comparing them with a
     * cart total needs parsing first, and null means the key was absent.
     */
    @SerializedName("min_purchase")
    @Expose
    private String minPurchase;
    @SerializedName("max_charge")
    @Expose
    private String maxCharge;
    @SerializedName("fee")
    @Expose
    private String fee;
    /**
     * feeType also has a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("fee_type")
    @Expose
    private String feeType;
    @SerializedName("back_percent")
    @Expose
    private String backPercent;
    /**
     * maxCards and maxItems are Integers, and unboxing a missing one into an int throws a
     * NullPointerException.
     */
    @SerializedName("max_cards")
    @Expose
    private Integer maxCards;
    @SerializedName("max_items")
    @Expose
    private Integer maxItems;
    /**
     * Typed as Object, so Gson accepts any JSON form here: a boolean becomes Boolean, a number
     * Double, a string String and an object a map. Readers must therefore check the type before
     * casting; for example, a JSON 1 arrives as Double 1.0, not Integer 1. The same applies to
     * bank, the two special-ad fields and delivery.
     */
    @SerializedName("epay")
    @Expose
    private Object epay;
    @SerializedName("bank")
    @Expose
    private Object bank;
    @SerializedName("special_ad1")
    @Expose
    private Object specialAd1;
    @SerializedName("special_ad2")
    @Expose
    private Object specialAd2;
    @SerializedName("delivery")
    @Expose
    private Object delivery;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMinPurchase() {
        return minPurchase;
    }

    public void setMinPurchase(String minPurchase) {
        this.minPurchase = minPurchase;
    }

    public String getMaxCharge() {
        return maxCharge;
    }

    public void setMaxCharge(String maxCharge) {
        this.maxCharge = maxCharge;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeType() {
        return feeType;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getBackPercent() {
        return backPercent;
    }

    public void setBackPercent(String backPercent) {
        this.backPercent = backPercent;
    }

    public Integer getMaxCards() {
        return maxCards;
    }

    public void setMaxCards(Integer maxCards) {
        this.maxCards = maxCards;
    }

    public Integer getMaxItems() {
        return maxItems;
    }

    public void setMaxItems(Integer maxItems) {
        this.maxItems = maxItems;
    }

    public Object getEpay() {
        return epay;
    }

    public void setEpay(Object epay) {
        this.epay = epay;
    }

    public Object getBank() {
        return bank;
    }

    public void setBank(Object bank) {
        this.bank = bank;
    }

    public Object getDelivery() {
        return delivery;
    }

    public void setDelivery(Object delivery) {
        this.delivery = delivery;
    }

    public Object getSpecialAd1() {
        return specialAd1;
    }

    public void setSpecialAd1(Object specialAd1) {
        this.specialAd1 = specialAd1;
    }

    public Object getSpecialAd2() {
        return specialAd2;
    }

    public void setSpecialAd2(Object specialAd2) {
        this.specialAd2 = specialAd2;
    }

}
