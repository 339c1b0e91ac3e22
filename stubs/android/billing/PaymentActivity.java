// Billing stand-in (no payment gateway can be reached here): a plain screen showing the order, the
// amount and the merchant, with one button that finishes with RESULT_OK and the answer. It answers
// unpaid (no transaction id) unless test code sets answerPaid.
package billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import java.util.Locale;

public class PaymentActivity extends Activity {
    /** Set only by test code: the next answers are paid, with a transaction id. */
    public static volatile boolean answerPaid;
    private static int transactions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setText(String.format(Locale.ENGLISH, "%s #%s: %.2f %s", in.getStringExtra(PaymentParams.MERCHANT_EMAIL),
                in.getStringExtra(PaymentParams.ORDER_ID), in.getDoubleExtra(PaymentParams.AMOUNT, 0),
                in.getStringExtra(PaymentParams.CURRENCY_CODE)));
        Button pay = new Button(this);
        pay.setId(android.R.id.button1);
        pay.setText("Pay");
        pay.setOnClickListener(v -> {
            Intent answer = new Intent().putExtra(PaymentParams.PAID, answerPaid);
            if (answerPaid) {
                answer.putExtra(PaymentParams.TRANSACTION_ID, "T" + (++transactions));
            }
            setResult(RESULT_OK, answer);
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text);
        root.addView(pay);
        setContentView(root);
    }
}
