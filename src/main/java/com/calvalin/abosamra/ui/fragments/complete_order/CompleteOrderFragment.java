/*
 * Lets the user finish or edit a cart order by choosing store pickup or delivery, picking a
 * delivery location that is priced by distance, applying a coupon, and submitting. onCreateView
 * reads the order total, fee and coordinates from the arguments, wires the pickup/delivery radio
 * group and observes the view model's location. A delivery location triggers calculateDistance,
 * which feeds calculate to recompute net. The fields totalOrder, copon, fee and net are shared
 * running state that checkCoupon also adjusts in place. validate builds an OrderDetails from the
 * form and the cart, then requestNewOrder submits it and, depending on the ePay flag loaded by
 * paymentData, either opens the orders list or offers a payment choice.
 */
package com.calvalin.abosamra.ui.fragments.complete_order;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.create_order.OrderArray;
import com.calvalin.abosamra.models.create_order.OrderDetails;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.my_orders.MyOrdersFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.Constants;
import com.calvalin.abosamra.utils.CustomMethods;
import billing.PaymentActivity;
import billing.PaymentParams;

import java.util.ArrayList;
import java.util.List;

public class CompleteOrderFragment extends Fragment {
    private static final String TAG = "CompleteOrderFragment";
    @BindView(R.id.etCoupon)
    EditText etCoupon;
    @BindView(R.id.tvInvalidCoupon)
    TextView tvInvalidCoupon;

    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btnOrder_comp)
    LinearLayout btnOrder;
    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.checkCouponBtn)
    Button checkCouponBtn;
    @BindView(R.id.feeProgress)
    ProgressBar feeProgress;

    private MainActivity parentActivity;
    /**
     * Zero means a new order (the title shows the complete-order text), anything else means an
     * edit. The value is passed to checkCoupon and newOrder, and requestNewOrder overwrites it
     * with the id the server returns.
     */
    private int orderId;
    private OrderDetails orderDetails;

    /**
     * Must be called before the view is created so the title and later requests see the id.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private CompleteOrderViewModel orderViewModel;
    /**
     * Cart total from the arguments plus f_fee. Every net recalculation starts from it, and
     * percentage coupons are taken from it.
     */
    private double totalOrder;
    /**
     * lat and lon stay "0" unless a delivery location arrives, and are sent as strings in the
     * order. fee holds the delivery fee text shared between calculate's display and the coupon
     * logic.
     */
    private String lat = "0", lon = "0", fee = "";
    private String merchantEmail = "", secretKey = "";
    /**
     * Loaded by paymentData; after a successful order it decides between going straight to the
     * orders list (false) and showing the payment dialog (true).
     */
    private boolean ePay;

    private double order_amount;
    private StringBuilder products;
    @BindView(R.id.tv_net)
    TextView tv_net;
    @BindView(R.id.li_copon)
    LinearLayout li_copon;
    @BindView(R.id.tv_copone)
    TextView tv_copone;
    @BindView(R.id.prog_copon)
    ProgressBar prog_copon;
    /**
     * Amount of the coupon currently applied, where 0 means none. calculate subtracts it, and
     * checkCoupon uses it to know whether an earlier coupon must be added back first.
     */
    private double copon;

    @BindView(R.id.li_location)
    LinearLayout li_location;
    @BindView(R.id.li_fee)
    LinearLayout li_fee;

    /**
     * Running payable total shown in tv_net. It is set by calculate and then adjusted directly by
     * checkCoupon.
     */
    private double net;
    /**
     * Coupon id sent with the order. It is set only when the server accepts a coupon and is reset
     * to 0 when pickup is chosen.
     */
    private int couponId;
    /**
     * Coupon id supplied by the caller through setCouponId and passed along with each coupon
     * check.
     */
    private int mCouponId;
    private static final int PERCENT_COUPON = 0;
    private int regionId;

    public void setCouponId(int id) {
        mCouponId = id;
    }

    private double f_fee;
    private double distance_price = 0.0;
    private String cityId = "";
    /**
     * Null until a radio button is picked, and validate and the coupon button refuse to proceed
     * while it is null. true means store pickup, false means delivery.
     */
    private Boolean isFrom_store = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_complete_order, container, false);
        ButterKnife.bind(this, root);
        parentActivity = (MainActivity) getActivity();
        orderViewModel = new ViewModelProvider(this).get(CompleteOrderViewModel.class);
        orderViewModel.initCartRepo(parentActivity);

        RadioGroup rg = root.findViewById(R.id.radioGroup1);

        // Pickup hides the location and fee rows and recomputes net with no distance charge.
        // Delivery only reveals the location row; the fee arrives later through the location
        // observer and calculateDistance.
        rg.setOnCheckedChangeListener((radioGroup, radioButton) -> {
            switch (radioButton) {
                case R.id.radio0:
                    isFrom_store = true;
                    li_location.setVisibility(View.GONE);
                    li_fee.setVisibility(View.GONE);
                    // Pickup drops an applied coupon: its amount leaves net with its id.
                    li_copon.setVisibility(View.GONE);
                    copon = 0;
                    calculate(0.0);
                    couponId = 0;
                    break;
                case R.id.radio1:
                    isFrom_store = false;
                    li_location.setVisibility(View.VISIBLE);
                    break;
            }
        });

        tvTitle.setText((orderId == 0) ? getResources().getString(R.string.completeOrder) : getResources().getString(R.string.editOrder));
        ed_address.setText(UserData.getUserAddress(requireContext()));

        int fee_type = Integer.parseInt(UserData.getFeeType(requireContext()));
        if (getArguments() != null) {
            f_fee = getArguments().getDouble("f_fee");
            fee = getArguments().getString("fee");
            // f_fee is folded into totalOrder once, so calculate never adds it again. For example,
            // a total of 100 with f_fee 15 gives totalOrder 115.
            totalOrder = getArguments().getDouble("totalOrder") + f_fee;

            // Fills net and the totals display before any location or coupon exists, so the screen
            // shows the argument total at once.
            calculate(0);
            Location location = new Location("");
            location.setLatitude(getArguments().getDouble("lat"));
            location.setLongitude(getArguments().getDouble("lon"));
            // Feeds the argument coordinates into the view model, which may emit them through the
            // location LiveData observed below.
            orderViewModel.setLocation(location);

        }

        etUsername.setText(UserData.getUserName(parentActivity));
        etPhoneNumber.setText(UserData.getUserPhone(parentActivity));
        etEmail.setText(UserData.getUserEmail(parentActivity));

        Location home_location = UserData.getHomeLocation(parentActivity);

        // Location updates are ignored until delivery is chosen, so an emission that arrives while
        // isFrom_store is null or true leaves lat, lon and the fee untouched.
        orderViewModel.getLocationMutableLiveData().observe(getViewLifecycleOwner(), location -> {
            if (location != null && isFrom_store != null) {
                if (!isFrom_store) {
                    // The address field is filled from the location's provider string, which
                    // carries the place text, not a provider name.
                    etAddress.setText(location.getProvider());
                    lat = String.valueOf(location.getLatitude());
                    lon = String.valueOf(location.getLongitude());
                    double distance = CustomMethods.haversine(Double.parseDouble(lat), Double.parseDouble(lon),
                            home_location.getLatitude(), home_location.getLongitude());
                    // The current net is sent along with the coordinates, and the reply drives the
                    // delivery fee and a fresh net.
                    calculateDistance(location.getLatitude(), location.getLongitude(), net);
                }

            }
        });


        orderViewModel.setUserToken(UserData.getUserToken(parentActivity));
        paymentData();
        getRegions();
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a paid answer saves the bill; any other answer leaves the order unpaid.
        if (requestCode == PaymentParams.PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra(PaymentParams.PAID, false))
            saveBill(data.getStringExtra(PaymentParams.TRANSACTION_ID), 1);
    }


    /**
     * The order and coupon buttons run validation first; the location button opens the map picker
     * only once location permission is held.
     */
    @OnClick({R.id.locationBtn, R.id.iv_back, R.id.btnOrder_comp, R.id.checkCouponBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.iv_back:
                parentActivity.onBackPressed();
                break;
            case R.id.btnOrder_comp:
                validate();
                break;

            case R.id.checkCouponBtn:
                // Coupon checks need a receiving method first, and delivery also needs a picked
                // address, because a fee-discount coupon depends on the delivery fee.
                if (isFrom_store != null) {
                    if (isFrom_store)
                        checkCoupon();
                    else {
                        if (etAddress.getText().toString().trim().isEmpty())
                            CustomMethods.setError(etAddress, getResources().getString(R.string.addressRequired));
                        else checkCoupon();
                    }
                } else
                    CustomMethods.messageDialog(parentActivity, "من فضلك اختر طريقة الاستلام");
                break;
            case R.id.locationBtn:
                CustomMethods.hideSoftKeyboard(requireActivity());
                // Either fine or coarse permission is enough. Without both, the app asks for them
                // and the user must tap the button again after granting.
                if (ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationFragment fragment = new LocationFragment();
                    // The picker gets a reference back to this fragment so it can return the
                    // chosen location.
                    fragment.setOrderFragment(this);
                    parentActivity.getFragmentsReplacer().addFragment(fragment);
                } else
                    ActivityCompat.requestPermissions(
                            parentActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.LOCATION_REQUEST
                    );
                break;
        }
    }


    private void checkCoupon() {
        // An empty code only marks the field; no request is sent.
        if (etCoupon.getText().toString().trim().isEmpty())
            CustomMethods.setError(etCoupon, getResources().getString(R.string.insertCoupon));
        else {
            // The check button is hidden while the request runs and comes back on any reply, so a
            // second tap can't start a parallel check.
            checkCouponBtn.setVisibility(View.INVISIBLE);
            tvInvalidCoupon.setText("");
            CustomMethods.hideSoftKeyboard(parentActivity);
            // The observer is tied to the fragment lifecycle, and a reply carrying a throwable
            // only restores the button.
            orderViewModel.checkCoupon(etCoupon.getText().toString().trim(), orderId, mCouponId)
                    .observe(CompleteOrderFragment.this, couponResponse -> {
                        checkCouponBtn.setVisibility(View.VISIBLE);
                        if (couponResponse.getThrowable() == null) {
                            if (couponResponse.getStatus()) {
                                // Type 0 is a percentage of totalOrder. For example, a value "10"
                                // on a total of 200 gives copon 20 and net 180.
                                if (couponResponse.getType() == PERCENT_COUPON) {
                                    couponId = couponResponse.getCouponId();
                                    li_copon.setVisibility(View.VISIBLE);

                                    tvInvalidCoupon.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                    // First coupon: only the new discount is subtracted from net.
                                    if (copon == 0) {
                                        copon = (totalOrder * Double.parseDouble(couponResponse.getValue())) / 100;
                                        net = net - copon;
                                        tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
                                    } else {
                                        // Replacing a coupon: the previous amount is read back
                                        // from the first space-separated token of tv_copone and
                                        // added to net before the new one is taken off. With net
                                        // 180 and old 20, net returns to 200, and a new 5% coupon
                                        // leaves 190.
                                        double old_coupon = Double.parseDouble(tv_copone.getText().toString().split(" ")[0]);
                                        net += old_coupon;
                                        copon = (totalOrder * Double.parseDouble(couponResponse.getValue())) / 100;
                                        net = net - copon;
                                        tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
                                    }
                                    tvInvalidCoupon.setText(getResources().getString(R.string.couponAccepted) + CustomMethods.twoDecimalPercent(Double.parseDouble(couponResponse.getValue())));
                                    tv_copone.setText(CustomMethods.srPrice(parentActivity, String.valueOf(copon)));


                                } else if (couponResponse.getFee_discount()) {
                                    // Fee-discount coupons apply only to delivery. The discount
                                    // taken off net is the current fee, not the coupon value, so
                                    // copon and tv_copone hold that fee.
                                    if (!isFrom_store) {
                                        couponId = couponResponse.getCouponId();
                                        li_copon.setVisibility(View.VISIBLE);

                                        tvInvalidCoupon.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                        tvTotalFee.setText("تم الخصم من الكوبون");
                                        // The coupon row is shown and then hidden right away, so
                                        // for this type only the fee label and message change.
                                        li_copon.setVisibility(View.GONE);
                                        if (copon == 0) {
                                            copon = Double.parseDouble(fee);
                                            net = net - Double.parseDouble(fee);
                                            tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
                                            tvInvalidCoupon.setText(getResources().getString(R.string.couponAccepted) + "الشحن");
                                            tv_copone.setText(CustomMethods.srPrice(parentActivity, fee));


                                        } else {
                                            // As with the other types, a replaced coupon's amount
                                            // is read back from tv_copone and restored before the
                                            // fee is subtracted.
                                            double old_coupon = Double.parseDouble(tv_copone.getText().toString().split(" ")[0]);
                                            net += old_coupon;
                                            copon = Double.parseDouble(fee);
                                            net = net - Double.parseDouble(fee);
                                            tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
                                            tvInvalidCoupon.setText(getResources().getString(R.string.couponAccepted) + "الشحن");
                                            tv_copone.setText(CustomMethods.srPrice(parentActivity, fee));
                                        }
                                    } else
                                        CustomMethods.messageDialog(parentActivity, "الكوبون لخصم الشحن فقط");

                                } else {
                                    // Any other type is a fixed amount taken straight off net. For
                                    // example, a value "30" on a net of 250 leaves 220.
                                    couponId = couponResponse.getCouponId();
                                    li_copon.setVisibility(View.VISIBLE);

                                    tvInvalidCoupon.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                    // Same first-time versus replacement split as the percentage
                                    // branch, with the old amount restored from tv_copone's text.
                                    if (copon == 0) {
                                        copon = Double.parseDouble(couponResponse.getValue());
                                        net = net - copon;
                                        tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
                                        tvInvalidCoupon.setText(getResources().getString(R.string.couponAccepted) + copon + " " + UserData.getCurrency(requireActivity()));
                                        tv_copone.setText(CustomMethods.srPrice(parentActivity, couponResponse.getValue()));
                                    } else {
                                        double old_coupon = Double.parseDouble(tv_copone.getText().toString().split(" ")[0]);
                                        net += old_coupon;
                                        copon = Double.parseDouble(couponResponse.getValue());
                                        net = net - copon;
                                        tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
                                        tvInvalidCoupon.setText(getResources().getString(R.string.couponAccepted) + copon + " " + UserData.getCurrency(requireActivity()));
                                        tv_copone.setText(CustomMethods.srPrice(parentActivity, couponResponse.getValue()));
                                    }

                                }
                            } else {
                                // Rejected codes show the server message in the error color and
                                // leave net and copon unchanged.
                                tvInvalidCoupon.setVisibility(View.VISIBLE);
                                tvInvalidCoupon.setText(couponResponse.getMessage());
                                tvInvalidCoupon.setTextColor(getResources().getColor(R.color.design_default_color_error));
                            }
                        }
                    });
        }
    }

    private void validate() {
        // Fields are checked in a fixed order and only the first failure is reported: name, phone
        // present, phone at least 10 characters, address, then receiving method.
        if (etUsername.getText().toString().trim().isEmpty()) {
            Toast.makeText(parentActivity, "etUsername", Toast.LENGTH_SHORT).show();
            CustomMethods.setError(etUsername, getResources().getString(R.string.userNameRequired));
        } else if (etPhoneNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(parentActivity, "etPhoneNumber1", Toast.LENGTH_SHORT).show();
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.insetPhoneNo));
        } else if (etPhoneNumber.getText().toString().trim().length() < 10) {
            Toast.makeText(parentActivity, "etPhoneNumber", Toast.LENGTH_SHORT).show();
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
        } else if (ed_address.getText().toString().trim().isEmpty()) {
            Toast.makeText(parentActivity, "etAddress", Toast.LENGTH_SHORT).show();
            CustomMethods.setError(ed_address, getResources().getString(R.string.addressRequired));
        } else if (isFrom_store == null) {
            Toast.makeText(parentActivity, "isFrom_store", Toast.LENGTH_SHORT).show();
            CustomMethods.messageDialog(parentActivity, "من فضلك اختر طريقة الاستلام");
        } else {
            // Delivery additionally needs the location address filled by the picker; pickup does
            // not.
            if (!isFrom_store && etAddress.getText().toString().trim().isEmpty())
                CustomMethods.setError(etAddress, getResources().getString(R.string.addressRequired));
            else {
                // The typed address is saved to the profile before the order is built, whether or
                // not the order later succeeds.
                orderViewModel.updateProfile(requireContext(),
                ed_address.getText().toString().trim());
                orderDetails = new OrderDetails();
                orderDetails.setClientId(String.valueOf(UserData.getUserId()));
                orderDetails.setLat(lat);
                orderDetails.setLon(lon);
                orderDetails.setShopId(String.valueOf(parentActivity.getShop_id()));
                // The payment type is always sent as "0"; any e-payment happens after the order
                // exists, through paymentDialog.
                orderDetails.setPayment_type("0");
                orderDetails.setEmail(etEmail.getText().toString().trim());
                orderDetails.setClient_name(etUsername.getText().toString().trim());
                orderDetails.setMobile(etPhoneNumber.getText().toString().trim());
                orderDetails.setCity_id(cityId);
                orderDetails.setCouponId(couponId);
                // is_shipping is the inverse of the pickup choice, and the lat/lon sent are "0"
                // unless a delivery location arrived.
                orderDetails.setIs_shipping(!isFrom_store);

                orderDetails.setAddress(
                ed_address.getText().toString().trim());
                orderViewModel.setUserToken(UserData.getUserToken(parentActivity));


                // The fee sent is the delivery fee as a number, and none for pickup; a fee-discount
                // coupon goes by its id.
                orderDetails.setFee(isFrom_store ? "0" : fee);


                // One OrderArray per cart item carries its id, quantity, chosen unit and notes.
                // products collects the item names joined by " , ".
                List<OrderArray> list = new ArrayList<>();
                CustomMethods.hideSoftKeyboard(parentActivity);
                // The list is attached to orderDetails inside the observer callback, while
                // requestNewOrder below is called right after registering it, not from within the
                // callback.
                orderViewModel.getDataList().observe(CompleteOrderFragment.this, cartItems -> {
                    products = new StringBuilder();
                    for (int i = 0; i < cartItems.size(); i++) {
                        OrderArray orderArray = new OrderArray();
                        orderArray.setItem_id(cartItems.get(i).getId());
                        orderArray.setQuantity(String.valueOf(cartItems.get(i).getCartQuantity()));

                        orderArray.setUnit_id(cartItems.get(i).getSelectedUnitId());
                        orderArray.setItem_notes(cartItems.get(i).getNotes());
                        list.add(orderArray);
                        products.append(cartItems.get(i).getItemName());
                        if (i < cartItems.size() - 1)
                            products.append(" , ");


                    }
                    orderDetails.setOrderDetails(list);
                });
                requestNewOrder();
            }
        }
    }


    /**
     * Two independent requests: one sets the ePay flag that chooses the post-order flow, the other
     * stores the merchant email and secret key. Failed replies leave the defaults (false and empty
     * strings).
     */
    private void paymentData() {
        orderViewModel.clientPaymentData()
                .observe(getViewLifecycleOwner(), clientPaymentDataModel -> {
                    if (clientPaymentDataModel.getThrowable() == null) {
                        ePay = clientPaymentDataModel.getEpay();
                    }
                });
        orderViewModel.paymentData().observe(getViewLifecycleOwner(), epData -> {
            if (epData.getThrowable() == null) {
                merchantEmail = epData.getEmail();
                secretKey = epData.getPaytabs_secret();
            }
        });
    }


    /*-----------------epayment---------------------*/
    private void ePayment(String order_id, double net) {
        Intent intent = new Intent(parentActivity, PaymentActivity.class);
        intent.putExtra(PaymentParams.MERCHANT_EMAIL, merchantEmail);
        intent.putExtra(PaymentParams.SECRET_KEY, secretKey);
        intent.putExtra(PaymentParams.AMOUNT, net);
        intent.putExtra(PaymentParams.CURRENCY_CODE, UserData.getCurrency(parentActivity));
        intent.putExtra(PaymentParams.ORDER_ID, order_id);
        intent.putExtra(PaymentParams.PRODUCT_NAME, String.valueOf(products));
        startActivityForResult(intent, PaymentParams.PAYMENT_REQUEST_CODE);
    }

    /**
     * Shown after a successful order when ePay is on. It can't be dismissed by back or an outside
     * tap, so the user must pick a payment way.
     */
    private void paymentDialog(String orderId, double net) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_choose_payment, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        // Paying on delivery clears the local cart and the back stack, then opens the orders list.
        view.findViewById(R.id.onDeliverPayment).setOnClickListener(view1 -> {
            orderViewModel.deleteAll();
            parentActivity.getFragmentsReplacer().clearBackStack();
            parentActivity.getFragmentsReplacer().addFragment(new MyOrdersFragment());
            dialog.cancel();
        });

        // E-payment closes the dialog and hands the new order id and final amount on.
        view.findViewById(R.id.ePayment).setOnClickListener(view12 -> {
            dialog.cancel();
            ePayment(orderId, net);
        });
        dialog.show();
    }

    /**
     * Records a bill for the current orderId and the shop with the given reference; on success it
     * clears the cart and returns to the orders list. A failed reply does nothing visible.
     */
    private void saveBill(String fortId, int status) {
        orderViewModel.saveBillRequest(fortId, orderId, parentActivity.getShop_id()).observe(getViewLifecycleOwner(), apiResponse -> {
            if (apiResponse.getThrowable() == null) {
                orderViewModel.deleteAll();
                CustomMethods.messageDialog(parentActivity, getString(R.string.billSaved));
                parentActivity.getFragmentsReplacer().clearBackStack();
                parentActivity.getFragmentsReplacer().addFragment(new MyOrdersFragment());
            }
        });
    }

    private void getRegionCities() {
    }

    private void getRegions() {
    }

    /**
     * The progress bar is shown until the fee reply comes back.
     */
    private void calculateDistance(double lat, double lon, double net) {
        feeProgress.setVisibility(View.VISIBLE);
        orderViewModel.calculateDistanceFee(lat, lon, net).observe(getViewLifecycleOwner(), distanceModel -> {
            feeProgress.setVisibility(View.GONE);
            if (distanceModel.getThrowable() == null) {
                // Orders above the user's max charge get no delivery fee. distance_price is not
                // updated here, so calculate uses its earlier value (0.0 unless a prior reply set
                // it).
                if (totalOrder > UserData.getMaxCharge(parentActivity)) {
                    fee = "0";
                    li_fee.setVisibility(View.GONE);
                } else {
                    // For example, a distance price of 25.0 gives fee "25.0", shows the fee row
                    // and yields calculate(25.0). A price of 0.0 produces the exact text "0.0",
                    // which hides the row.
                    fee = String.valueOf(distanceModel.getDistance_price());
                    if (fee.equals("0.0"))
                        li_fee.setVisibility(View.GONE);
                    else
                        li_fee.setVisibility(View.VISIBLE);
                    distance_price = distanceModel.getDistance_price();
                }
                calculate(distance_price);
            } else {
                // On failure only the total text and fee row change; net keeps its previous value.
                tvTotalOrder.setText("0");
                li_fee.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Recomputes net from scratch as totalOrder plus the given delivery charge minus the applied
     * coupon. For example, 150 + 20 - 10 = 160. Any direct coupon adjustments made to net earlier
     * are replaced by this formula.
     */
    private void calculate(double distance_price) {
        net = totalOrder + distance_price - copon;
        tv_net.setText(CustomMethods.srPrice(getContext(), String.valueOf(net)));
        // An empty fee (no argument given and no distance reply yet) leaves the fee label as it
        // was.
        if (fee != null && !fee.equals(""))
            tvTotalFee.setText(CustomMethods.srPrice(requireContext(), fee));
        tvTotalOrder.setText(CustomMethods.srPrice(getContext(), String.valueOf(totalOrder)));
    }


    /*-------------------------------------Orders----------------------------------------*/

    private void requestNewOrder() {
        // The order button stays hidden until the reply arrives, which blocks duplicate
        // submissions.
        btnOrder.setVisibility(View.GONE);
        orderViewModel.setOrderDetails(orderDetails);
        orderViewModel.newOrder(orderId).observe(CompleteOrderFragment.this, newOrderModel -> {
            if (newOrderModel.getThrowable() == null) {
                if (newOrderModel.isStatus()) {
                    // From here orderId holds the server's id, so saveBill and any later request
                    // refer to the created order.
                    orderId = newOrderModel.getOrder_id_imge();
                    order_amount = Double.parseDouble(newOrderModel.getFinal_net());
                    // Resets the stored current order id to 0 once an order is placed.
                    UserData.saveCurrentOrderId(requireContext(), 0);
                    // Without e-payment the order is complete: show the server message, clear the
                    // cart and go to the orders list.
                    if (!ePay) {
                        CustomMethods.messageDialog(parentActivity, newOrderModel.getMsg());
                        orderViewModel.deleteAll();
                        parentActivity.getFragmentsReplacer().clearBackStack();
                        parentActivity.getFragmentsReplacer().addFragment(new MyOrdersFragment());
                    } else {
                        // The payment dialog opens half a second later with the server's final net
                        // as the amount.
                        double amount = Double.parseDouble(newOrderModel.getFinal_net());
                        new Handler().postDelayed(() -> paymentDialog(String.valueOf(newOrderModel.getOrder_id_imge()),
                                amount), 500);
                    }

                } else {
                    // A rejected order also empties the local cart, then shows the server message
                    // if there is one.
                    CartRepo.initCartRepo(parentActivity).deleteAllTasks();

                    if (newOrderModel.getMsg() != null)
                        Toast.makeText(parentActivity, newOrderModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else
                CustomMethods.messageDialog(parentActivity, newOrderModel.getThrowable().toString());
            // Runs for every reply, whether success, rejection or error. After navigating away on
            // success, the button is restored on a view that is no longer shown.
            btnOrder.setVisibility(View.VISIBLE);
        });
    }
}
