// Stand-in for com.paytabs.paytabs_sdk.utils.PaymentParams of the PayTabs payment SDK (not served
// by any registry here): the extras PayTabActivity takes and answers.
package com.paytabs.paytabs_sdk.utils;

public final class PaymentParams {
    public static final int PAYMENT_REQUEST_CODE = 0x0005;
    public static final String MERCHANT_EMAIL = "pt_merchant_email";
    public static final String SECRET_KEY = "pt_secret_key";
    public static final String AMOUNT = "pt_amount";
    public static final String CURRENCY_CODE = "pt_currency_code";
    public static final String ORDER_ID = "pt_order_id";
    public static final String PRODUCT_NAME = "pt_product_name";
    public static final String RESPONSE_CODE = "pt_response_code";
    public static final String TRANSACTION_ID = "pt_transaction_id";

    private PaymentParams() {
    }
}
