package com.calvalin.abosamra.models.create_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Both the new-order request body and the server's answer to it. The client fills the order
 * fields and the item list; the answer brings back status, msg, the order id and the final net
 * amount. A failed call is reported as an otherwise empty instance carrying the Throwable.
 */
public class OrderDetails {

    @SerializedName("client_id")
    @Expose
    private String clientId;

    @SerializedName("shop_id")
    @Expose
    private String shopId;

    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("lon")
    @Expose
    private String lon;

    @SerializedName("payment_type")
    @Expose
    private String payment_type;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("client_name")
    @Expose
    private String client_name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("city_id")
    @Expose
    private String city_id;

    @SerializedName("coupon_id")
    @Expose
    private int couponId;

    @SerializedName("is_shipping")
    @Expose
    private boolean is_shipping;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("fee")
    @Expose
    private String fee;

    /**
     * Sent with the request and read back from the answer as the id of the created order.
     */
    @SerializedName("order_id_imge")
    @Expose
    private int order_id_imge;

    /**
     * The cart items of the order.
     */
    @SerializedName("order_details")
    @Expose
    private List<OrderArray> orderDetails;

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The amount to pay, as text.
     */
    @SerializedName("final_net")
    @Expose
    private String final_net;

    /**
     * Transient, so Gson neither reads nor writes it; it only carries a client-side failure.
     */
    private transient Throwable throwable;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setIs_shipping(boolean is_shipping) {
        this.is_shipping = is_shipping;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getOrder_id_imge() {
        return order_id_imge;
    }

    public void setOrder_id_imge(int order_id_imge) {
        this.order_id_imge = order_id_imge;
    }

    public void setOrderDetails(List<OrderArray> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getFinal_net() {
        return final_net;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
