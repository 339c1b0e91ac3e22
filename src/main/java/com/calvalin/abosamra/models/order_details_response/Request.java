/*
 * Maps the order header object of an order-details reply, with each field bound by Gson to the
 * JSON key in its @SerializedName. Money amounts, dates and coordinates are kept as text for
 * callers to parse, and keys whose shape is not fixed are typed Object. Three getters return a
 * fallback instead of null. Every other accessor passes the field through unchanged.
 */
package com.calvalin.abosamra.models.order_details_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request
{
    /**
     * coupon_disc and discount_val are read as text. Gson's String handling also accepts a JSON
     * number here, so 15 arrives as "15".
     */
    @SerializedName("coupon_disc")
    @Expose
    private String coupon_disc;
    @SerializedName("discount_val")
    @Expose
    private String discount_val;
    /**
     * Stored as text rather than Boolean, so the server's marker is kept exactly as sent. See
     * getIsShipping for the null case.
     */
    @SerializedName("is_shipping")
    @Expose
    private String isShipping;
    /**
     * Boxed Integer fields such as id, clientId and shopId stay null when their key is missing,
     * whereas a primitive int would read 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Object-typed fields take whatever JSON shape arrives. Under Gson's default handling, a
     * number becomes a Double, an object a map, an array a list and a string a String, so callers
     * must check the runtime type before casting.
     */
    @SerializedName("user_id")
    @Expose
    private Object userId;
    @SerializedName("client_id")
    @Expose
    private Integer clientId;
    @SerializedName("shop_id")
    @Expose
    private Integer shopId;
    /**
     * total, fee, discount and net are amounts kept as strings, so arithmetic needs a parse first,
     * and a value such as "10.50" keeps its exact text.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("fort_id")
    @Expose
    private Object fortId;
    @SerializedName("no_bill")
    @Expose
    private Object noBill;
    /**
     * lat and lon are text. Turning them into numbers needs parsing, which fails on null or
     * non-numeric text.
     */
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("order_no")
    @Expose
    private Integer orderNo;
    @SerializedName("fee")
    @Expose
    private String fee;
    /**
     * A boxed Integer, so a missing fee_type reads as null, and unboxing it into an int throws.
     */
    @SerializedName("fee_type")
    @Expose
    private Integer feeType;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("net")
    @Expose
    private String net;
    @SerializedName("feedback")
    @Expose
    private Object feedback;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("feedback_response")
    @Expose
    private Object feedbackResponse;
    @SerializedName("trans_img")
    @Expose
    private Object transImg;
    @SerializedName("city_id")
    @Expose
    private Object cityId;
    @SerializedName("coupon_id")
    @Expose
    private Integer couponId;
    @SerializedName("address")
    @Expose
    private Object address;
    @SerializedName("bill")
    @Expose
    private Object bill;
    /**
     * statusDisplay and humanDate are read ready-made from the reply and are not derived here from
     * status or createdAt.
     */
    @SerializedName("status_display")
    @Expose
    private String statusDisplay;
    @SerializedName("human_date")
    @Expose
    private String humanDate;

    public String getCoupon_disc() {
        return coupon_disc;
    }

    public void setCoupon_disc(String coupon_disc) {
        this.coupon_disc = coupon_disc;
    }

    public String getDiscount_val() {
        return discount_val;
    }

    public void setDiscount_val(String discount_val) {
        this.discount_val = discount_val;
    }

    /**
     * Returns an empty string when is_shipping was absent, so callers can call equals on the
     * result without a null check.
     */
    public String getIsShipping() {
        return isShipping == null ? "" : isShipping;
    }

    public void setIsShipping(String isShipping) {
        this.isShipping = isShipping;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Falls back to 6 when the status key is missing or null, so the result can be unboxed into an
     * int without a NullPointerException; a stored 2 comes back as 2.
     */
    public Integer getStatus() {
        return status == null ? 6 : status;
    }

    /**
     * Passing null here makes getStatus report 6 again.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getNoBill() {
        return noBill;
    }

    public void setNoBill(Object noBill) {
        this.noBill = noBill;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns a fixed Arabic placeholder text when delivery_date is absent, so a view can show the
     * value directly. The setter still accepts null, and the fallback applies again on the next
     * read.
     */
    public String getDeliveryDate() {
        return deliveryDate != null ? deliveryDate : "لا يوجد";
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public Object getFeedback() {
        return feedback;
    }

    public void setFeedback(Object feedback) {
        this.feedback = feedback;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Object getFortId() {
        return fortId;
    }

    public void setFortId(Object fortId) {
        this.fortId = fortId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getFeedbackResponse() {
        return feedbackResponse;
    }

    public void setFeedbackResponse(Object feedbackResponse) {
        this.feedbackResponse = feedbackResponse;
    }

    public Object getTransImg() {
        return transImg;
    }

    public void setTransImg(Object transImg) {
        this.transImg = transImg;
    }

    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getBill() {
        return bill;
    }

    public void setBill(Object bill) {
        this.bill = bill;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public String getHumanDate() {
        return humanDate;
    }

    public void setHumanDate(String humanDate) {
        this.humanDate = humanDate;
    }

}
