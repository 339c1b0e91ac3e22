/*
 * Shows the shopping cart and recomputes its totals. It lists the stored products and lets the
 * user change quantity, unit or notes, or remove an item. Each change to CartViewModel's product
 * list recomputes the order, tax, delivery fee and bill totals. The fee amount and fee type are
 * read from UserData into CartViewModel before the repository is initialised and observed. A
 * location fix is fetched in the background and kept in two fields. Tapping order checks login and
 * the minimum purchase. It then reads the totals back out of the text views and hands them, with
 * the coordinates and the current order and coupon ids, to CompleteOrderFragment.
 */
package com.calvalin.abosamra.ui.fragments.cart_fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.CartAdapter;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.complete_order.CompleteOrderFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.Constants;
import com.calvalin.abosamra.utils.CustomMethods;
import com.calvalin.abosamra.utils.location.GpsUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CartFragment extends Fragment {
    private static final String TAG = "CartFragment";
    private CartAdapter cartAdapter;
    private MainActivity parentActivity;

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.tvOrderTotal)
    TextView tvOrderTotal;
    @BindView(R.id.tv_bill_total)
    TextView tvBillTotal;
    @BindView(R.id.btnOrder)
    LinearLayout btnOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.emptyCartView)
    LinearLayout emptyCartView;

    @BindView(R.id.tv_total_tax)
    TextView tvTotalTax;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;
    @BindView(R.id.ll_fee)
    LinearLayout feeLinear;

    /**
     * Reloaded from UserData on every order tap rather than once.
     */
    private double minOrder;
    /**
     * Zero means a fresh cart. It is non-zero only when the fragment opens with is_details true,
     * and it decides whether the home button shows.
     */
    private int orderId;
    private int couponId;   //for coupon
    private CartViewModel cartViewModel;
    /**
     * Latitude and longitude stay 0.0 until a fix arrives, and are sent as they stand when the
     * order is placed.
     */
    private double wayLatitude;
    private double wayLongitude;
    private Geocoder geocoder;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * The stored delivery fee string. It is re-applied to the view model whenever the item total
     * is not above the max charge, because the free-delivery branch overwrites the view model's
     * fee with 0.
     */
    private String fee = "0";
    private double f_fee;

    public CartFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, root);
        parentActivity = (MainActivity) getActivity();
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        fee = UserData.getFee(requireContext());
        cartViewModel.setFee(fee);
        // The fee type is stored as a string and parsed here, so a non-numeric stored value throws
        // NumberFormatException.
        cartViewModel.setFeeType(Integer.parseInt(UserData.getFeeType(parentActivity)));

        // Only an is_details argument of true restores the saved order and coupon ids. Every other
        // case, including no arguments at all, resets both stored ids to 0, so a new cart never
        // carries an earlier order or coupon.
        if (getArguments() != null) {
            if (getArguments().getBoolean("is_details")) {
                /// read order id
                orderId = UserData.getCurrentOrderId(requireContext());
                couponId = UserData.getCurrentCouponID(requireContext());
            } else {
                UserData.saveCurrentOrderId(requireContext(), 0);
                UserData.saveCurrentCouponId(requireContext(), 0);
            }
        } else {
            UserData.saveCurrentOrderId(requireContext(), 0);
            UserData.saveCurrentCouponId(requireContext(), 0);
        }
        //home
        ImageView btnHome = root.findViewById(R.id.btnHome);
        btnHome.setVisibility(orderId == 0 ? View.GONE : View.VISIBLE);
        // Home is shown only while an existing order is being continued, and tapping it clears the
        // whole back stack.
        btnHome.setOnClickListener(v -> parentActivity.getFragmentsReplacer().clearBackStack());
        //fee type
        int type = Integer.parseInt(UserData.getFeeType(Objects.requireNonNull(getContext())));

        cartViewModel.initCartRepo(parentActivity);
        tvTitle.setText(getResources().getString(R.string.cart));
        setCartRecycleView();
        // Runs on every change to the stored cart. It rebuilds the added-items id list as strings,
        // refreshes the adapter and toggles the empty-cart view, then recomputes all totals.
        cartViewModel.getDataList().observe(this, productModels -> {
            cartViewModel.getAddedItems().clear();
            for (int i = 0; i < productModels.size(); i++) {
                cartViewModel.getAddedItems().add(String.valueOf(productModels.get(i).getId()));
            }
            cartAdapter.setProductModelsList(productModels);
            cartAdapter.notifyDataSetChanged();
            if (productModels.size() == 0) {
                emptyCartView.setVisibility(View.VISIBLE);
            } else {
                emptyCartView.setVisibility(View.GONE);
            }

            String totalSalePrice = cartViewModel.totalSalePrices(productModels);
            String totalItemPrice = cartViewModel.totalItemsPrice(productModels);
            String totalVat = cartViewModel.totalAdds(productModels);
            String addFixed = cartViewModel.totalAddsFixed(productModels);
            // The tax label shows the sum of both addition totals. For example, "7.50" and "2"
            // give 9.5.
            double tax = Double.parseDouble(totalVat) + Double.parseDouble(addFixed);
            // Fee types 0 and 1 charge delivery unless the item total is strictly above UserData's
            // max charge. With a max of 200, an item total of 250 is free and shows 00, while
            // exactly 200 still pays. Any other type hides the fee row.
            if (type == Constants.PERCENT || type == Constants.AMOUNT) {
                if (Double.parseDouble(totalItemPrice) > UserData.getMaxCharge(parentActivity)) {
                    /// if total order > maxCharge => set deliver fee = 0
                    cartViewModel.setFee("0");
                    tvTotalFee.setText(CustomMethods.srPrice(parentActivity, "00"));
                } else {
                    cartViewModel.setFee(fee);
                    String totalFee = cartViewModel.totalFees(totalSalePrice);
                    tvTotalFee.setText(CustomMethods.srPrice(parentActivity, totalFee));
                }
            } else {
                feeLinear.setVisibility(View.GONE);
            }

            // These labels are parsed back into numbers in onViewClicked, so srPrice output must
            // remain the number plus the currency text.
            tvOrderTotal.setText(CustomMethods.srPrice(parentActivity, totalItemPrice));
            tvTotalTax.setText(CustomMethods.srPrice(parentActivity, tax + ""));
            String billTotal = cartViewModel.totalPrice(totalVat, totalSalePrice);
            tvBillTotal.setText(CustomMethods.srPrice(parentActivity, billTotal));
        });

        //current location
        locationUtils();

        return root;
    }

    private void setCartRecycleView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        cartAdapter = new CartAdapter(parentActivity);
        // Every edit goes through cartViewModel.updateTask or deleteModel, so the observer
        // registered in onCreateView can redraw the list and totals.
        cartAdapter.setInCartEvents(new InCartEvents() {
            @Override
            public void removeItem(ProductModel model) {
                cartViewModel.deleteModel(model);
            }

            @Override
            public void increaseQuantity(ProductModel model) {
                // A product's units are stored as a JSON list. The selected unit position indexes
                // into it, so a position outside the list throws.
                List<ItemsUnitModel> unitList = new Gson().fromJson(model.getUnitsList(), new TypeToken<List<ItemsUnitModel>>() {
                }.getType());
                ItemsUnitModel item = unitList.get(model.getSelectedUnitPosition());

                // One more must still be in the unit's stock.
                if (item.getQuantity() >= Double.parseDouble(model.getCartQuantity()) + 1) {
                    // The quantity is kept as the string of a double, so "2" becomes "3.0". Line
                    // price and VAT are then the unit's sale price and VAT times the new quantity,
                    // formatted to two decimals with English digits. For example, a price of 12.5
                    // at quantity 3.0 gives "37.50".
                    model.setCartQuantity(String.valueOf(Double.parseDouble(model.getCartQuantity()) + 1));
                    double price = Double.parseDouble(item.getSale_price()) * Double.parseDouble(model.getCartQuantity());
                    double vat = Double.parseDouble(item.getVat()) * Double.parseDouble(model.getCartQuantity());
                    model.setTotalPrice(String.format(Locale.ENGLISH, "%.2f", price));
                    model.setTotalVat(String.format(Locale.ENGLISH, "%.2f", vat));

                    cartViewModel.updateTask(model);
                    cartAdapter.notifyDataSetChanged();
                } else {
                    // Shows the available quantity followed by the unit name.
                    CustomMethods.messageDialog(parentActivity, "الكمية المتاحة " + unitList.get(model.getSelectedUnitPosition()).getQuantity() + " " + unitList.get(model.getSelectedUnitPosition()).getUnit_name());
                }
            }

            @Override
            public void decreaseQuantity(ProductModel model) {
                List<ItemsUnitModel> unitList = new Gson().fromJson(model.getUnitsList(), new TypeToken<List<ItemsUnitModel>>() {
                }.getType());
                ItemsUnitModel item = unitList.get(model.getSelectedUnitPosition());
                // Stops at 1: a quantity of 1 is left unchanged, and removal goes only through
                // removeItem.
                if (Double.parseDouble(model.getCartQuantity()) > 1) {
                    model.setCartQuantity(String.valueOf(Double.parseDouble(model.getCartQuantity()) - 1));
                    double price = Double.parseDouble(item.getSale_price()) * Double.parseDouble(model.getCartQuantity());
                    double vat = Double.parseDouble(item.getVat()) * Double.parseDouble(model.getCartQuantity());
                    model.setTotalPrice(String.format(Locale.ENGLISH, "%.2f", price));
                    model.setTotalVat(String.format(Locale.ENGLISH, "%.2f", vat));

                    cartViewModel.updateTask(model);
                }
            }

            @Override
            public void changeUnit(ProductModel model, int selectedPosition) {
                // Only the unit index is saved. The stored line totals are not recomputed here.
                model.setSelectedUnitPosition(selectedPosition);
                cartViewModel.updateTask(model);
            }

            @Override
            public void updateNotes(ProductModel productModel) {
                cartViewModel.updateTask(productModel);
            }
        });
        rvProducts.setLayoutManager(layoutManager);
        rvProducts.setAdapter(cartAdapter);
    }

    @OnClick({R.id.btnOrder, R.id.iv_back, R.id.btnBack2Buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOrder:
                // A user who is not logged in gets the login dialog and nothing else happens.
                if (!UserData.isLoggedIn(parentActivity)) {
                    CustomMethods.loginDialog(parentActivity);
                    return;
                }
                minOrder = Double.parseDouble(UserData.getMinPurchase(parentActivity));
                // The bill total is recovered by stripping the currency text from its label. The
                // order proceeds once that total reaches the minimum.
                String total = tvBillTotal.getText().toString().trim().replace(UserData.getCurrency(requireContext()), "");
                double orderTotal = Double.parseDouble(total);
                if (orderTotal >= minOrder) {
                    CompleteOrderFragment fragment = new CompleteOrderFragment();
                    Bundle bundle = new Bundle();
                    // The fee string comes from the fee label with the currency removed, so it
                    // reads 00 when delivery is free.
                    String fees = tvTotalFee.getText().toString().trim()
                            .replace(UserData.getCurrency(requireContext()), "").trim();
                    bundle.putString("fee", fees);
                    bundle.putDouble("lat", wayLatitude);
                    bundle.putDouble("lon", wayLongitude);
                    String orderTotalStr = tvOrderTotal.getText().toString()
                            .replace(UserData.getCurrency(requireContext()), "");
                    // f_fee carries the tax label's value, and totalOrder carries the order-total
                    // label's value.
                    bundle.putDouble("f_fee", Double.parseDouble(tvTotalTax.getText().toString()
                            .replace(UserData.getCurrency(requireContext()), "")));
                    bundle.putDouble("totalOrder", Double.parseDouble(orderTotalStr));
                    // The order and coupon ids go through setters rather than the bundle. The
                    // fragment is added, not replaced, so the cart stays on the back stack.
                    fragment.setOrderId(orderId);
                    fragment.setCouponId(couponId);
                    fragment.setArguments(bundle);
                    parentActivity.getFragmentsReplacer().addFragment(fragment);
                } else {
                    CustomMethods.messageDialog(parentActivity, "لابد من الوصول للحد الادنى للطلب " + CustomMethods.srPrice(parentActivity, UserData.getMinPurchase(parentActivity)));
                }
                break;
            case R.id.btnBack2Buy:
            case R.id.iv_back:
                parentActivity.onBackPressed();
                break;
        }
    }

    /**
     * The result of the GPS-enable request is ignored. Updates are requested at high accuracy
     * every 10 s, and no more often than every 5 s. The callback keeps the last non-null location
     * in each batch.
     */
    private void locationUtils() {
        geocoder = new Geocoder(getContext());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parentActivity);
        GpsUtils gpsUtils = new GpsUtils(parentActivity);
        gpsUtils.turnGPSOn(isGPSEnable -> {
        });
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10_000);
        locationRequest.setFastestInterval(5000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                    }
                }
            }
        };
        getLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Updates started for want of a last fix stop with the screen.
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // Without fine or coarse permission nothing is fetched and the coordinates stay 0.0. No
        // permission is requested here.
        if (ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Tries the cached last location first. Only when that is null does it start continuous
        // updates, which feed the callback built in locationUtils.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(parentActivity, location -> {
            // GPS location to latitude and longitude values
            if (location != null) {
                wayLatitude = location.getLatitude();
                wayLongitude = location.getLongitude();


                List<Address> addresses = null;
                try {
                    // Reverse-geocodes at most one address. An IOException is only printed, which
                    // leaves the address empty.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String address = "";
                if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                    address = addresses.get(0).getAddressLine(0);


                }

                Location home = UserData.getHomeLocation(parentActivity);
                double dist = CustomMethods.haversine(wayLatitude, wayLongitude, home.getLatitude(), home.getLongitude());
            } else {
                mFusedLocationClient.requestLocationUpdates(this.locationRequest, locationCallback, null);
            }
        });
    }

}
