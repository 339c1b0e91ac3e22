// Billing stand-in (no payment gateway can be reached here): the extras PaymentActivity takes and
// answers.
package billing;

public final class PaymentParams {
    public static final int PAYMENT_REQUEST_CODE = 5;
    public static final String MERCHANT_EMAIL = "merchant_email";
    public static final String SECRET_KEY = "secret_key";
    public static final String AMOUNT = "amount";
    public static final String CURRENCY_CODE = "currency";
    public static final String ORDER_ID = "order_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PAID = "paid";
    public static final String TRANSACTION_ID = "transaction_id";

    private PaymentParams() {
    }
}
