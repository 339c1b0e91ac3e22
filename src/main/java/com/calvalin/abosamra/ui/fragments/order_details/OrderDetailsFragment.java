/*
 * Shows one order, whose id comes from the "orderId" fragment argument. onCreateView binds the
 * views and the list adapter, then starts the order request and the payment-settings requests. For
 * an in-progress order, the order callback also starts the editable-items request and the cart
 * count. That callback fills the totals, the joined product names and the amount that ePayment
 * later sends to PaymentActivity. A paid result comes back through onActivityResult to saveBill,
 * which reloads the order. Fields such as amount, products, couponId, editableProducts and
 * isCartEmpty are filled by callbacks, so clicks act on whatever has arrived by then.
 */
package com.calvalin.abosamra.ui.fragments.order_details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.OrderDetailsAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;
import com.google.gson.Gson;
import billing.PaymentActivity;
import billing.PaymentParams;

import java.util.List;

public class OrderDetailsFragment extends Fragment {
    private static final String TAG = "OrderDetailsFragment";
    private OrderDetailsAdapter detailsAdapter;
    /**
     * Read from the "orderId" argument in onCreateView and used for loading, cancelling, billing,
     * the edit fetch and the saved current order id.
     */
    private int orderId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back_2)
    TextView tv_back;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.btnCancelOrder)
    RelativeLayout btnCancelOrder;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderTime_d)
    TextView tvOrderTime_d;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvOrderTotal)
    TextView tvOrderTotal;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    @BindView(R.id.tvTotalDiscount)
    TextView tvTotalDiscount;
    @BindView(R.id.tvTotalDis)
    TextView tvTotalDis;
    @BindView(R.id.tvBillTotal)
    TextView tvBillTotal;
    @BindView(R.id.tvTotalAdds)
    TextView tvTotalAdds;
    @BindView(R.id.tvPaymentType)
    TextView tvPaymentType;
    @BindView(R.id.tvReceiveType)
    TextView tvReceiveType;
    @BindView(R.id.ePayment)
    LinearLayout ePayment;
    @BindView(R.id.btnEdit)
    LinearLayout btnEdit;
    private MainActivity parentActivity;
    private OrderDetailsViewModel viewModel;
    /**
     * Product names of the loaded order joined with " , ", rebuilt on each successful load and
     * sent as the product name of an e-payment.
     */
    private StringBuilder products;
    /**
     * Coupon of the loaded order, saved to UserData by prepareCart together with orderId.
     */
    private int couponId;
    /**
     * Items from getEditOrder; stays null when that request fails or returns an empty list, and
     * while null prepareCart does nothing.
     */
    private List<ProductModel> editableProducts;
    /**
     * Follows the local cart count; it starts false, so until the count arrives editOrder treats
     * the cart as holding items and asks first.
     */
    private boolean isCartEmpty;
    /** The order's net, the amount an e-payment asks for. */
    private double amount;



    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters here: ButterKnife.bind must run before setRecyclerView and the observers touch
     * bound views, and viewModel must exist before getData and paymentData; a missing "orderId"
     * int reads as 0.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_order_details, container, false);
        ButterKnife.bind(this, v);
        parentActivity = (MainActivity) getActivity();
        orderId = getArguments().getInt("orderId");
        viewModel = new ViewModelProvider(this).get(OrderDetailsViewModel.class);
        setRecyclerView();
        getData();
        paymentData();
        tvTitle.setText(getResources().getString(R.string.order_details));
        // Cancelling goes back only on a response with no throwable and a true status; any other
        // response leaves the screen as it is.
        btnCancelOrder.setOnClickListener(view ->
                viewModel.cancelOrder(orderId, UserData.getUserToken(getContext()), parentActivity.getShop_id()).observe(this, response -> {
                    if (response.getThrowable() == null && response.getStatus()) {
                        parentActivity.onBackPressed();
                    }
                }));
        tv_back.setOnClickListener(view -> parentActivity.onBackPressed());
        return v;
    }

    /**
     * Creates the adapter once; each successful getData hands it the order's product list.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentActivity);
        detailsAdapter = new OrderDetailsAdapter();
        rvDetails.setLayoutManager(layoutManager);
        rvDetails.setAdapter(detailsAdapter);
    }

    private void getData() {
        // The progress view is hidden on either outcome, before the success check decides between
        // the details and the no-data view.
        viewModel.orderDetails(orderId).observe(getViewLifecycleOwner(), response -> {
            linearProgress.setVisibility(View.GONE);
            if (response.getThrowable() == null && response.getStatus()) {
                couponId = response.getRequest().getCouponId();
                 // Status 1 or 4 shows the cancel button with yellow status text; every other
                 // status hides the button and uses green.
                 if(response.getRequest().getStatus() == 1 || response.getRequest().getStatus() == 4){
                     btnCancelOrder.setVisibility(View.VISIBLE);
                     tvOrderStatus.setTextColor(getContext().getColor(R.color.yellow));
                 }else{
                     tvOrderStatus.setTextColor(getContext().getColor(R.color.colorGreen));
                     btnCancelOrder.setVisibility(View.GONE);
                 }
                 // Additions are summed as doubles, e.g. "5" and "2.5" give 7.5, so an order total
                 // of "100" shows 107.5 before the coupon; a non-numeric value throws
                 // NumberFormatException.
                 double total_add = 0;
                 for(int i = 0;i<response.getAdds().size();i++){
                     total_add+= Double.parseDouble(response.getAdds().get(i).getAddition_value());
                 }
                 double orders_total_before_coupon = Double.parseDouble(response.getRequest().getTotal()) + total_add;
                 // Editing is offered only when the status display text equals this exact string;
                 // isCurrent drives btnEdit and the cart lookups below.
                 boolean isCurrent = response.getRequest().getStatusDisplay().equals("جارى التنفيذ");


                noDataView.setVisibility(View.GONE);
                tvFee.setText(CustomMethods.srPrice(parentActivity,response.getRequest().getFee()));
                // createdAt is split on spaces: the part before the first space is the date and
                // the part after it the time, and text with no space makes index 1 throw.
                tvOrderTime.setText(response.getRequest().getCreatedAt().split(" ")[1]);
                tvOrderTime_d.setText(response.getRequest().getDeliveryDate());
                tvOrderDate.setText(response.getRequest().getCreatedAt().split(" ")[0]);
                tvOrderNo.setText(String.valueOf(response.getRequest().getOrderNo()));
                tvOrderStatus.setText(response.getRequest().getStatusDisplay());
                tvOrderTotal.setText(CustomMethods.srPrice(parentActivity,String.valueOf(orders_total_before_coupon)));
                tvTotalDiscount.setText(CustomMethods.srPrice(parentActivity,response.getRequest().getCoupon_disc()));
                tvTotalDis.setText(CustomMethods.srPrice(parentActivity,response.getRequest().getDiscount_val()));
                tvBillTotal.setText(CustomMethods.srPrice(parentActivity,response.getRequest().getNet()));
                amount = Double.parseDouble(response.getRequest().getNet());
                tvReceiveType.setText(response.getRequest().getIsShipping());
                // The additions total comes as text from viewModel.totalAdds; its fixed suffix is
                // removed before srPrice formats it again.
                tvTotalAdds.setText(CustomMethods.srPrice(parentActivity,viewModel.totalAdds(response.getAdds()).replace("ر.س","")));
                // Payment type "1" reads as e-payment; any other value shows cash on delivery.
                tvPaymentType.setText(getString(response.getRequest().getPaymentType().equals(TYPE_EPAY) ? R.string.ePayment :R.string.cashOnDelivery));
                detailsAdapter.setProductsModels(response.getOrderProducts());
                // E.g. names A, B, C become "A , B , C"; one name gets no separator and an empty
                // list leaves the builder empty.
                products = new StringBuilder();
                for (int i = 0; i < response.getOrderProducts().size(); i++) {
                    products.append(response.getOrderProducts().get(i).getName());
                    if (i < response.getOrderProducts().size() - 1) {
                        products.append(" , ");
                    }
                }
                btnEdit.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                // Only for an in-progress order are the editable items fetched and the cart
                // watched, so for other orders editableProducts stays null and isCartEmpty false.
                if (isCurrent){
                    getCartItems();
                    observeCartStatus();
                }
            } else
                noDataView.setVisibility(View.VISIBLE);
        });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a paid answer saves the bill; any other answer leaves the order unpaid.
        if (requestCode == PaymentParams.PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra(PaymentParams.PAID, false))
            saveBill(data.getStringExtra(PaymentParams.TRANSACTION_ID));
    }

    /**
     * Sends the transaction id with the order and shop; a response without a throwable shows a
     * confirmation and calls getData to refresh the screen, with no status check.
     */
    private void saveBill(String transactionId) {
        viewModel.saveBillRequest(transactionId, orderId, parentActivity.getShop_id()).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                CustomMethods.messageDialog(parentActivity, getString(R.string.billSaved));
                getData();
            }
        });
    }
    /**
     * Payment type code compared with the order's payment type in getData.
     */
    private static final String TYPE_EPAY = "1";

    private static final String TYPE_BANK = "2";
    private static final String TYPE_DELIVERY = "0";
    /**
     * Filled by the second request in paymentData; ePayment sends whatever value is held at click
     * time, empty until that request succeeds.
     */
    private String merchantEmail = "";
    private String secretKey = "";

    /**
     * The second request copies the merchant email and secret from its response into the fields
     * that ePayment reads.
     */
    private void paymentData() {
        viewModel.clientPaymentData(UserData.getUserToken(parentActivity)).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {

            }

        });
        viewModel.paymentData(UserData.getUserToken(parentActivity)).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                merchantEmail = response.getEmail();
                secretKey = response.getPaytabs_secret();
            }

        });
    }

    /**
     * Packs the merchant settings, the order net, the user's currency, the order id as text and
     * the product names; the request code lets onActivityResult pick out the answer.
     */
    private void ePayment(String orderID) {
        Intent intent = new Intent(parentActivity, PaymentActivity.class);
        intent.putExtra(PaymentParams.MERCHANT_EMAIL, merchantEmail);
        intent.putExtra(PaymentParams.SECRET_KEY, secretKey);
        intent.putExtra(PaymentParams.AMOUNT, amount);
        intent.putExtra(PaymentParams.CURRENCY_CODE, UserData.getCurrency(parentActivity));
        intent.putExtra(PaymentParams.ORDER_ID, orderID);
        intent.putExtra(PaymentParams.PRODUCT_NAME, String.valueOf(products));
        startActivityForResult(intent, PaymentParams.PAYMENT_REQUEST_CODE);
    }

    /**
     * One handler for three views; btnEdit and ePayment are also fields, while iv_back is bound
     * only for its click.
     */
    @OnClick({R.id.btnEdit,R.id.ePayment, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                editOrder();
                break;
            case R.id.ePayment:
                ePayment(String.valueOf(orderId));
                break;
            case R.id.iv_back:
                parentActivity.onBackPressed();
                break;
        }
    }

    /**
     * A cart that holds items, or whose count hasn't arrived yet, needs confirmation first,
     * because prepareCart clears the cart.
     */
    private void editOrder() {
        if(!isCartEmpty){
            showAlertDialogButtonClicked();
            return ;
        }
        prepareCart();
    }
    /**
     * Continue runs prepareCart and cancel only closes the dialog; the buttons are fetched and
     * recoloured after show(), since the dialog creates them then.
     */
    public void showAlertDialogButtonClicked()
    {

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.editOrder));
        builder.setMessage(getString(R.string.cartNotEmpty));

        // add the buttons
        builder.setPositiveButton(getString(R.string.continueString), (dialog, which) -> prepareCart());
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel(); //dissmis alert dialog
        });

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(requireContext().getColor(R.color.colorAccent));
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(requireContext().getColor(R.color.colorGrayDark));
    }



    /**
     * Keeps isCartEmpty in step with the cart item count; a null count leaves the last value in
     * place.
     */
    private void observeCartStatus() {
        CartRepo cartRepo = CartRepo.initCartRepo(requireContext());
        cartRepo.cartItemsCount().observe(getViewLifecycleOwner(), count -> {
            if (count == null) return;
            isCartEmpty = count == 0;
        });
    }

    /**
     * A failed request or an empty list leaves editableProducts as it was.
     */
    private void getCartItems() {
       viewModel.getEditOrder(orderId).observe(getViewLifecycleOwner(),response->{
           if(response.getThrowable() != null)
               return;
           if(response.getData().isEmpty())
               return;
           editableProducts = response.getData();

       });
    }

    /**
     * Only once editableProducts has arrived is the cart cleared and filled with them; before, the
     * cart is kept and no navigation happens.
     */
    private void prepareCart() {
        CartRepo cartRepo = CartRepo.initCartRepo(requireContext());
        if(editableProducts != null){
            viewModel.clearCart(requireContext());
            for(int i = 0; i <editableProducts.size();i++){
                ProductModel productModel = editableProducts.get(i);
                // Copies the order's chosen quantity and unit into the cart fields and stores the
                // unit list as JSON text before each insert.
                productModel.setCartQuantity(productModel.getSelected_quantity());
                productModel.setSelectedUnitId(productModel.getSelected_unit());
                String unitsList = new Gson().toJson(productModel.getNew_arr_units());
                productModel.setUnitsList(unitsList);
                cartRepo.insertTask(productModel);
            }
            CartFragment cartFragment = new CartFragment();
            Bundle data = new Bundle();
            // CartFragment gets is_details true, and the order and coupon ids are saved before the
            // screen is replaced.
            data.putBoolean("is_details",true);
            cartFragment.setArguments(data);
            UserData.saveCurrentOrderId(requireContext(),orderId);
            UserData.saveCurrentCouponId(requireContext(),couponId);
            parentActivity.getFragmentsReplacer().replaceFragment(cartFragment);
        }



    }
}
