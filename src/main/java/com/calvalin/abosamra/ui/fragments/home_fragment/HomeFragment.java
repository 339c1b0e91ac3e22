/*
 * Builds the shop's home screen. It binds the views, shows shimmer placeholders, then fills an
 * image slider, the category list and four product lists from HomeViewModel LiveData as each
 * response arrives. onCreateView must run first: it reads the shop id, creates the view model and
 * keeps the view model's set of cart item ids in step with the cart, and the shared add-to-cart
 * handler checks that set to block duplicates. The offers response can open a non-cancelable
 * activation dialog for an unverified account. Header, icon and bottom-bar clicks open other
 * fragments through the activity's fragment replacer.
 */
package com.calvalin.abosamra.ui.fragments.home_fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.CategoriesAdapter;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.adapters.SliderAdapter;
import com.calvalin.abosamra.adapters.VerticalProductsAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.MoreFragment;
import com.calvalin.abosamra.ui.fragments.all_cats.AllCategoriesFragment;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.my_orders.MyOrdersFragment;
import com.calvalin.abosamra.ui.fragments.notifications_fragment.NotificationsFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.ui.fragments.products_fragment.ProductsFragment;
import com.calvalin.abosamra.ui.fragments.search_fragment.SearchFragment;
import com.calvalin.abosamra.ui.fragments.static_pages.StaticPagesFragment;
import com.calvalin.abosamra.ui.fragments.sub_categories.SingleSubCategory;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.AddToCartDialog;
import com.calvalin.abosamra.utils.AddToCartInterface;
import com.calvalin.abosamra.utils.CustomMethods;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

public class HomeFragment extends Fragment {

    private static final String TAG = "HomeFragment";
    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.rv_offers)
    RecyclerView rvOffers;
    @BindView(R.id.rv_abo_samra_pro)
    RecyclerView rv_abo_samra_pro;
    @BindView(R.id.rv_most_ordered)
    RecyclerView rvMostOrdered;
    @BindView(R.id.rv_recently_added)
    RecyclerView rvRecentlyAdded;
    @BindView(R.id.offersLayout)
    LinearLayout offersLayout;
    @BindView(R.id.ll_more_offers)
    LinearLayout moreOffers;
    @BindView(R.id.sliderView_serviceDetails)
    SliderView sliderViewServiceDetails;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.bottomNavView)
    BottomNavigationView bottomNavView;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.ll_all_cat)
    LinearLayout ll_all_cat;

    /**
     * The real adapters are created in the prepare methods called from onViewCreated, so they are
     * null until then. They replace the shimmer adapters only after a successful response.
     */
    private CategoriesAdapter categoriesAdapter;
    private VerticalProductsAdapter recentlyAddedAdapter;
    private ProductsAdapter aboSamraAdapter, offersAdapter, mostOrderedAdapter;

    /**
     * Placeholder adapters of four shimmer rows each. If a response fails or has a false status,
     * the placeholder stays in place.
     */
    private ShimmerAdapter shimmerCats, shimmerAboSamra, shimmerOffers;

    private HomeViewModel viewModel;
    private MainActivity parentActivity;
    /**
     * Shop id from this fragment's arguments. It is sent with the resend and activate requests.
     */
    private int shop_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // A missing SHOP_ID key reads as 0, because that is what Bundle.getInt returns when the
        // key is absent.
        shop_id = getArguments().getInt("SHOP_ID");
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // This must run before any observer below, because every request the view model sends
        // relies on the auth data and cart repo set here.
        viewModel.setFavouriteRequestModel(UserData.userAuth(parentActivity));
        viewModel.initCartRepo(parentActivity);

        shimmerCats = new ShimmerAdapter(R.layout.shimmer_item_category, 4);
        shimmerAboSamra = new ShimmerAdapter(R.layout.shimmer_item_offer, 4);
        shimmerOffers = new ShimmerAdapter(R.layout.shimmer_item_offer, 4);

        // Rebuilds the set of cart ids on every cart change, not by appending. Ids are stored as
        // strings, and addToCart looks them up with String.valueOf. For example, a cart holding
        // products 7 and 12 gives the set {"7","12"}, so tapping add on product 12 shows the
        // already-added toast instead of the dialog.
        viewModel.getDataList().observe(getViewLifecycleOwner(), cartItems ->
        {
            viewModel.getAddedItems().clear();
            for (int i = 0; i < cartItems.size(); i++) {
                viewModel.getAddedItems().add(String.valueOf(cartItems.get(i).getId()));
            }
        });

        // The badge shows the raw count, so an empty cart shows "0" rather than hiding the badge.
        viewModel.cartItemsCount().observe(getViewLifecycleOwner(), count -> tvCartBadge.setText(String.valueOf(count)));

        // Sends the current FCM token as the player id each time the view is created. The listener
        // is bound to the activity, so it is dropped if the activity stops first.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(requireActivity(), token -> viewModel.updatePlayerId(token));

        return view;

    }

    /**
     * The home screen is the "requests" item, so selecting it only marks it checked.
     */
    private void setBottomNavView() {
        bottomNavView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.requests:
                    item.setChecked(true);
                    break;
                case R.id.notifications:
                    // Notifications and profile are rebuilt only when they are not already
                    // checked, so a repeated tap does nothing. "More" has no such check and
                    // replaces the fragment on every tap.
                    if (!item.isChecked()) {
                        // Clearing the back stack before the replace means Back from the new tab
                        // does not return through the fragments that had piled up on top of home.
                        parentActivity.getFragmentsReplacer().clearBackStack();
                        parentActivity.getFragmentsReplacer().replaceFragment(new NotificationsFragment());
                        item.setChecked(true);
                    }

                    break;
                case R.id.profile:
                    if (!item.isChecked()) {
                        parentActivity.getFragmentsReplacer().clearBackStack();
                        parentActivity.getFragmentsReplacer().replaceFragment(new MyOrdersFragment());
                        item.setChecked(true);
                    }
                    break;
                case R.id.more:
                    parentActivity.getFragmentsReplacer().clearBackStack();
                    parentActivity.getFragmentsReplacer().replaceFragment(new MoreFragment());
                    item.setChecked(true);
                    break;
            }
            // Returning false tells the view not to mark the item selected by itself. Each branch
            // sets the check state by hand, and any item not handled here stays unchecked.
            return false;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The prepare calls must come before the observers, because each observer writes into an
        // adapter that these calls create.
        prepareCategoriesRecyclerView();
        prepareOffersRecyclerView();
        prepareAboSamraRecyclerView();
        prepareMostOrderedRecyclerView();
        prepareRecentlyAddedRecyclerView();

        // The slider is filled only when the request raised no error and the status is true.
        // Otherwise the slider view keeps whatever it had.
        viewModel.sliders().observe(getViewLifecycleOwner(), sliderResponse -> {

            if (sliderResponse.getThrowable() == null) {
                if (sliderResponse.getStatus()) {
                    List sliderList = sliderResponse.getData();
                    // Tapping a slide opens product details for the id that the slider adapter
                    // passes back. The details are added on top, so Back returns to home.
                    SliderAdapter sliderAdapter = new SliderAdapter(parentActivity, sliderList, productId -> {
                        ProductDetails productDetails = new ProductDetails();
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", productId);
                        productDetails.setArguments(bundle);
                        parentActivity.getFragmentsReplacer().addFragment(productDetails);
                    });
                    sliderViewServiceDetails.setAutoCycle(true);
                    sliderViewServiceDetails.setSliderAdapter(sliderAdapter);
                }

            }
        });

        viewModel.categories().observe(getViewLifecycleOwner(), categoriesResponse -> {
            if (categoriesResponse.getThrowable() == null) {
                if (categoriesResponse.getStatus()) {
                    // The data goes into the real adapter first, and then that adapter replaces
                    // the shimmer placeholder, so the list never shows an empty real adapter.
                    categoriesAdapter.setCategories(categoriesResponse.getData());
                    rvCategories.setAdapter(categoriesAdapter);
                }
            }

        });

        // Offers are requested only after the FCM token is known, and the token goes with the
        // request. The observer is added inside the token callback, so it is added once for each
        // token result; a token that comes after the view is gone is dropped (a new view asks
        // again).
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(requireActivity(), token ->
                {
                    if (getView() == null) return;
                    viewModel.homeOffers(token).observe(getViewLifecycleOwner(), offersResponse -> {

                        if (offersResponse.getThrowable() == null) {

                            // With a true status the offers section is shown. The activation
                            // dialog opens only if a user token is saved and the account's
                            // whatsapp_verified flag is 0.
                            if (offersResponse.getStatus().equals(true)) {

                                offersLayout.setVisibility(View.VISIBLE);
                                offersAdapter.setProducts(offersResponse.getItems().getData());
                                rvOffers.setAdapter(offersAdapter);
                                if (!UserData.getUserToken(parentActivity).isEmpty()) {
                                    if (offersResponse.getWhatsapp_verified() == 0) {
                                        openActivationDialog();
                                    }
                                }
                            } else {
                                if (offersResponse.getWhatsapp_verified() == 0) {
                                    openActivationDialog();
                                }
                                offersLayout.setVisibility(View.GONE);
                            }
                        }

                    });
                });

        // Same pattern as offers: the real adapter replaces the shimmer only on an error-free
        // response with a true status.
        viewModel.aboSamra().observe(getViewLifecycleOwner(), aboSamraResponse -> {
            if (aboSamraResponse.getThrowable() == null) {
                if (aboSamraResponse.getStatus().equals(true)) {

                    aboSamraAdapter.setProducts(aboSamraResponse.getItems().getData());
                    rv_abo_samra_pro.setAdapter(aboSamraAdapter);
                }
            }

        });

        // The most-ordered list has no shimmer; its real adapter is attached at once and only
        // receives data here.
        viewModel.mostOrderedItems().observe(getViewLifecycleOwner(), mostOrderedResponse -> {
            if (mostOrderedResponse.getThrowable() == null) {
                if (mostOrderedResponse.getStatus()) {
                    mostOrderedAdapter.setProducts(mostOrderedResponse.getItems().getData());
                }
            }

            // Settings are observed only after a most-ordered response has arrived, whether that
            // response succeeded or not. A new settings observer is attached on each such
            // emission.
            viewModel.getSettings().observe(getViewLifecycleOwner(), settingsResponse -> {
                if (settingsResponse.getThrowable() == null) {

                    if (settingsResponse.getStatus()) {
                        // These saved values (fee and fee type, minimum purchase, currency,
                        // location) are read elsewhere through UserData, so they are stored only
                        // when settings come back with a true status.
                        UserData.saveFee(parentActivity, settingsResponse.getData().getFee(), settingsResponse.getData().getFeeType());
                        UserData.saveMinPurchase(parentActivity, settingsResponse.getData().getMinPurchase());
                        UserData.saveCurrency(parentActivity, settingsResponse.getData().getCurrency());
                        UserData.saveLocation(parentActivity, settingsResponse.getData().getLat(), settingsResponse.getData().getLon());
                        // The max charge arrives as a string. A value that is not a valid float
                        // makes parseFloat throw NumberFormatException here.
                        float maxCharge = Float.parseFloat(settingsResponse.getData().getMaxCharge());
                        UserData.saveMaxCharge(parentActivity, maxCharge);

                    }
                }

            });

        });

        viewModel.latestItems().observe(getViewLifecycleOwner(), vertProductsResponse -> {
            if (vertProductsResponse.getThrowable() == null) {
                if (vertProductsResponse.getStatus()) {
                    recentlyAddedAdapter.setLatestItems(vertProductsResponse.getItems().getData());
                }
            }

        });

        setBottomNavView();
    }

    /**
     * Shows a dialog for entering the WhatsApp activation code. It cannot be cancelled or closed
     * by an outside touch, so the only way out is a successful activation, which dismisses it, or
     * a failed resend, which leaves for the auth screen.
     */
    private void openActivationDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);

        LayoutInflater inflater = parentActivity.getLayoutInflater();

        // The layout is inflated with no parent, because the dialog supplies its own window for
        // it.
        View dialogView = inflater.inflate(R.layout.dialog_activation_code, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();

        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);

        EditText ed_whats_code = dialogView.findViewById(R.id.ed_whats_code);

        TextView tv_resend = dialogView.findViewById(R.id.tv_resend);

        ProgressBar loadingView = dialogView.findViewById(R.id.loadingView);

        LinearLayout btn_send_code = dialogView.findViewById(R.id.btn_send_code);
        // Hides the send button and shows the spinner while a resend is in flight. This blocks a
        // send tap until the response restores them.
        tv_resend.setOnClickListener(view -> {
            btn_send_code.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            CustomMethods.hideSoftKeyboard(parentActivity);

            // The observer goes with this fragment's view. Each tap adds a new one.
            viewModel.resendCode(shop_id, UserData.getUserPhone(parentActivity)).observe(getViewLifecycleOwner(), baseResponse -> {
                btn_send_code.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                if (baseResponse.getThrowable() == null) {
                    if (baseResponse.getStatus()) {
                        Toast.makeText(parentActivity, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        toLogin();
                        CustomMethods.messageDialog(parentActivity, baseResponse.getMsg());
                    }
                } else {
                    toLogin();
                    CustomMethods.messageDialog(parentActivity, baseResponse.getThrowable().getMessage());
                }

            });
        });

        // Sends the trimmed code with the shop id. On success the dialog closes and the server
        // message is toasted. On failure the dialog stays open and the message is shown.
        btn_send_code.setOnClickListener(view -> {
            // The empty check runs on the trimmed text, as it is sent.
            if (ed_whats_code.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(ed_whats_code, getResources().getString(R.string.please_enter_the_code));
            } else {
                btn_send_code.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                CustomMethods.hideSoftKeyboard(parentActivity);

                viewModel.activeAccount(ed_whats_code.getText().toString().trim(), shop_id).observe(getViewLifecycleOwner(), baseResponse -> {
                    btn_send_code.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus()) {
                            dialog.dismiss();
                            Toast.makeText(parentActivity, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            CustomMethods.messageDialog(parentActivity, baseResponse.getMsg());
                        }
                    } else {
                        CustomMethods.messageDialog(parentActivity, baseResponse.getThrowable().getMessage());
                    }

                });
            }
        });

        dialog.show();
    }

    /**
     * Logs the user out locally by deleting every cart row and clearing saved user data, then
     * starts AuthActivity. The shop id it passes comes from the activity, not from this fragment's
     * shop_id field.
     */
    private void toLogin() {
        CartRepo cartRepo = CartRepo.initCartRepo(requireContext());
        cartRepo.deleteAllTasks();
        UserData.clearUserData(requireContext());
        Intent intent = new Intent(parentActivity, AuthActivity.class);
        intent.putExtra("SHOP_ID", parentActivity.getShop_id());
        startActivity(intent);
    }

    /**
     * Lays out categories as a horizontal row with fixed size, and attaches the shimmer until the
     * categories observer swaps in the real adapter.
     */
    private void prepareCategoriesRecyclerView() {
        rvCategories.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false));
        rvCategories.setHasFixedSize(true);
        categoriesAdapter = new CategoriesAdapter(parentActivity);
        categoriesAdapter.setCategoryClick(new CategoriesAdapter.CategoryClick() {
            @Override
            public void showSubCats(int categoryID, int position, String title) {

            }

            @Override
            public void showSubCats(int categoryID, int position, String title, View sharedImage) {
                SingleSubCategory singleSubCategory = new SingleSubCategory();
                Bundle bundle = new Bundle();
                // The sub-category screen always opens at position 0, whatever the position of the
                // tapped category.
                bundle.putInt("position", 0);
                bundle.putInt("catId", categoryID);
                bundle.putString("catName", title);
                singleSubCategory.setArguments(bundle);
                // Uses replace, not add, so the home view is torn down while the sub-category
                // screen is shown.
                parentActivity.getFragmentsReplacer().replaceFragment(singleSubCategory);
            }
        });
        rvCategories.setAdapter(shimmerCats);
    }

    /**
     * The offers, abo samra and most-ordered lists all use ProductsAdapter with the shared
     * itemClick handler. Only offers and abo samra start with a shimmer.
     */
    private void prepareOffersRecyclerView()
    {
        rvOffers.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false));
        rvOffers.setHasFixedSize(true);
        offersAdapter = new ProductsAdapter(parentActivity);
        offersAdapter.setAddToCartInterface(itemClick);
        rvOffers.setAdapter(shimmerOffers);
    }

    private void prepareAboSamraRecyclerView() {
        rv_abo_samra_pro.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_abo_samra_pro.setHasFixedSize(true);
        aboSamraAdapter = new ProductsAdapter(parentActivity);
        aboSamraAdapter.setAddToCartInterface(itemClick);
        rv_abo_samra_pro.setAdapter(shimmerAboSamra);
    }

    private void prepareMostOrderedRecyclerView() {
        rvMostOrdered.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false));
        rvMostOrdered.setHasFixedSize(true);
        mostOrderedAdapter = new ProductsAdapter(parentActivity);
        mostOrderedAdapter.setAddToCartInterface(itemClick);
        rvMostOrdered.setAdapter(mostOrderedAdapter);
    }

    /**
     * Recently added is the only vertical list, and it uses VerticalProductsAdapter. There is no
     * shimmer, so it stays empty until latestItems succeeds.
     */
    private void prepareRecentlyAddedRecyclerView() {
        rvRecentlyAdded.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false));
        rvRecentlyAdded.setHasFixedSize(true);
        recentlyAddedAdapter = new VerticalProductsAdapter(parentActivity);
        recentlyAddedAdapter.setAddToCartInterface(itemClick);
        rvRecentlyAdded.setAdapter(recentlyAddedAdapter);
    }

    /**
     * One handler is shared by all four product adapters. It reads parentActivity and viewModel
     * only when an item is clicked, and by then onCreateView has set both.
     */
    private final AddToCartInterface itemClick = new AddToCartInterface() {

        @Override
        public void showProduct(int itemId) {
            ProductDetails productDetails = new ProductDetails();
            Bundle bundle = new Bundle();
            bundle.putInt("productId", itemId);
            productDetails.setArguments(bundle);
            parentActivity.getFragmentsReplacer().addFragment(productDetails);
        }

        @Override
        public void addToCart(ImageView productIcon, ProductModel productModel) {

            // The cart-id set built in onCreateView decides the outcome. An id not yet in the cart
            // opens the add-to-cart dialog with the cart repo and the cart icon; an id already in
            // it shows a toast made of the item name and a fixed message.
            if (!viewModel.getAddedItems().contains(String.valueOf(productModel.getId()))) {
                AddToCartDialog.addToCartDialog(productModel, productIcon, parentActivity, viewModel.getCartRepo(), ivCart);
            } else {
                Toast.makeText(parentActivity, productModel.getItemName()
                        + " \u0645\u0636\u0627\u0641 \u0627\u0644\u0649 \u0627\u0644\u0633\u0644\u0629 \u0645\u0646 \u0642\u0628\u0644", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void addToFavourite(int position, ProductModel productModel, RecyclerView.Adapter adapter) {
            if (UserData.isLoggedIn(parentActivity)) {
                // Favouriting requires a login. The observer is tied to the fragment's own
                // lifecycle rather than the view's. On success the model is marked and the whole
                // adapter redrawn, so the position argument is not used.
                viewModel.addFavourite(productModel.getId(), parentActivity.getShop_id()).observe(HomeFragment.this, baseResponse -> {
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus()) {
                            productModel.setFav(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

            } else {
                CustomMethods.messageDialog(parentActivity,
                        getString(R.string.loginFav));
            }
        }

        @Override
        public void removeFromFavourites(int position, ProductModel productModel, RecyclerView.Adapter adapter) {
            // Clears the favourite flag only after the server reports success, and redraws the
            // whole adapter.
            viewModel.removeFavourite(productModel.getId(), parentActivity.getShop_id()).observe(HomeFragment.this, baseResponse -> {
                if (baseResponse.getThrowable() == null) {
                    if (baseResponse.getStatus()) {
                        productModel.setFav(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void addToNoti(int position, ProductModel productModel, RecyclerView.Adapter adapter) {
            // Adds the product to the waiting list. The flag is set only on success, but the
            // server message is toasted for any response without an error. Appending "" turns a
            // null message into the text "null" instead of failing.
            if (UserData.isLoggedIn(parentActivity)) {
                viewModel.addToWaiting(productModel.getId(), parentActivity.getShop_id()).observe(HomeFragment.this, baseResponse -> {
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus()) {
                            productModel.setWaiting(true);
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(parentActivity, baseResponse.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                CustomMethods.messageDialog(parentActivity,
                        getString(R.string.loginFav));
            }
        }
    };

    /**
     * All categories replaces home. Every other target is added on top of home, so Back returns to
     * it.
     */
    @OnClick({R.id.ll_all_cat, R.id.ll_more_offers, R.id.ll_recently_added, R.id.ll_most_ordered
            , R.id.ll_more_abo_samra_pro, R.id.iv_cart, R.id.iv_search, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_cat:
                parentActivity.getFragmentsReplacer().replaceFragment(new AllCategoriesFragment());
                break;

            case R.id.ll_more_offers: {
                ProductsFragment productsFragment = new ProductsFragment();

                Bundle bundle = new Bundle();
                // The productsType string decides which list ProductsFragment loads. The four
                // values used here are "offers", "mostOrdered", "abosmara" and "recentAdded", and
                // they must match exactly what it expects.
                bundle.putString("productsType", "offers");
                productsFragment.setArguments(bundle);
                parentActivity.getFragmentsReplacer().addFragment(productsFragment);
                break;
            }

            case R.id.ll_most_ordered: {
                ProductsFragment productsFragment = new ProductsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("productsType", "mostOrdered");
                productsFragment.setArguments(bundle);
                parentActivity.getFragmentsReplacer().addFragment(productsFragment);
                break;
            }

            case R.id.ll_more_abo_samra_pro: {
                ProductsFragment productsFragment = new ProductsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("productsType", "abosmara");
                productsFragment.setArguments(bundle);
                parentActivity.getFragmentsReplacer().addFragment(productsFragment);
                break;
            }

            case R.id.ll_recently_added: {
                ProductsFragment productsFragment = new ProductsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("productsType", "recentAdded");
                productsFragment.setArguments(bundle);
                parentActivity.getFragmentsReplacer().addFragment(productsFragment);
                break;
            }
            case R.id.iv_cart:
                parentActivity.getFragmentsReplacer().addFragment(new CartFragment());
                break;

            case R.id.iv_search:
                parentActivity.getFragmentsReplacer().addFragment(new SearchFragment());
                break;

            case R.id.iv_menu:
                parentActivity.getFragmentsReplacer().addFragment(new StaticPagesFragment());
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the requests item again on each resume, because the listener returns false and
        // the check state is managed by hand. This way home shows as the selected tab when the
        // user comes back to it.
        bottomNavView.getMenu().findItem(R.id.requests).setChecked(true);
    }
}
