/*
 * Shows one of four product lists, chosen by the productsType argument, in a paged RecyclerView
 * that displays a shimmer placeholder until the first page arrives. onCreateView binds the views
 * and prepares the view model; onViewCreated then sets the title and starts the matching loader.
 * Each loader observes one page, appends it to a list shared with the adapter and records in
 * nextPageUrl whether another page exists. An endless scroll listener raises mPage to fetch the
 * next page. Adapter callbacks open product details, add to the cart through a dialog, and set
 * favourite or notification state through the view model, refreshing the adapter on success.
 */
package com.calvalin.abosamra.ui.fragments.products_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.adapters.VerticalProductsAdapter;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.AddToCartDialog;
import com.calvalin.abosamra.utils.AddToCartInterface;
import com.calvalin.abosamra.utils.EndlessRecyclerViewScrollListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class ProductsFragment extends Fragment implements AddToCartInterface {
    private static final String TAG = "ProductsFragment";
    /**
     * One-based page number shared by every loader; only the scroll listeners raise it, and only
     * while another page exists.
     */
    private int mPage = 1;

    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ShimmerAdapter shimmerAdapter;
    private ProductsAdapter productsAdapter;
    private ProductViewModel productViewModel;
    private VerticalProductsAdapter verticalProductsAdapter;
    private GridLayoutManager layoutManager;

    private String productsType;
    private MainActivity parentActivity;
    /**
     * The text "null" means there is no further page. It starts that way and is set back whenever
     * a response has no next page URL, so scroll listeners make no requests before page 1 arrives
     * or after the last page.
     */
    private String nextPageUrl = "null";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // Scoped to this fragment, so the view model and its subscriptions outlive view recreation
        // and are cleared when the fragment is destroyed.
        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        // These three calls must come before any loading in onViewCreated, since the view model's
        // repositories and token start unset.
        productViewModel.initCartRepo(parentActivity);
        productViewModel.setRequestModel(UserData.userAuth(parentActivity));
        productViewModel.setUserToken(UserData.getUserToken(parentActivity));
        // getArguments() must be non-null here. The empty default matches no case in
        // onViewCreated, so nothing loads and only the shimmer shows.
        productsType = getArguments().getString("productsType", "");
        ivCart.setVisibility(View.VISIBLE);
        tvCartBadge.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGridRecycler();
        // Tied to the view lifecycle, so badge updates stop once the view is destroyed.
        productViewModel.cartItemsCount().observe(getViewLifecycleOwner(),
                count -> tvCartBadge.setText(String.valueOf(count)));
        // Mirrors the ids of the cart rows as strings, the form addToCart checks against.
        productViewModel.getCartRepo().allTasks().observe(getViewLifecycleOwner(), cartItems -> {
            productViewModel.getAddedItems().clear();
            for (ProductModel item : cartItems) {
                productViewModel.getAddedItems().add(String.valueOf(item.getId()));
            }
        });
        // The grid is always set up first; "recentAdded" then swaps in the vertical layout before
        // loading.
        switch (productsType) {
            case "offers": {
                tvTitle.setText(getResources().getString(R.string.offers));
                // The offers request sends the Firebase messaging token as player_id, so loading
                // starts only once the token fetch succeeds; if the fetch fails, no offers are
                // requested.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(requireActivity(),
                        this::offers);
                break;
            }
            case "mostOrdered":
                tvTitle.setText(getResources().getString(R.string.most_ordered));
                mostOrdered();
                break;
            case "abosmara":
                tvTitle.setText(getResources().getString(R.string.abo_samra_pro));
                aboSamraOrders();
                break;
            case "recentAdded":
                tvTitle.setText(getResources().getString(R.string.recently_added));
                setVerticalRecyclerView();
                recentAdded();
                break;
        }
    }

    private void setGridRecycler() {
        // Eight placeholder rows are shown until the first successful page replaces this adapter.
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_offer, 8);
        layoutManager = new GridLayoutManager(parentActivity, 2);
        rvProducts.setLayoutManager(layoutManager);
        // The real adapter is built now but is attached only when page 1 arrives.
        productsAdapter = new ProductsAdapter(parentActivity);
        productsAdapter.setAddToCartInterface(this);
        rvProducts.setAdapter(shimmerAdapter);
    }

    private void setVerticalRecyclerView() {
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_product_vertical, 8);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentActivity);
        rvProducts.setLayoutManager(layoutManager);
        verticalProductsAdapter = new VerticalProductsAdapter(parentActivity);
        verticalProductsAdapter.setAddToCartInterface(this);
        rvProducts.setAdapter(shimmerAdapter);
    }

    private void offers(String playerId) {
        // The same list instance is given to the adapter and appended to by every page, so
        // notifyDataSetChanged is enough to show new items.
        List<ProductModel> productModels = new ArrayList<>();
        productsAdapter.setProducts(productModels);
        getOffersData(productModels, playerId);
        rvProducts.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Example: if page 1 returns a next page URL, scrolling near the end sets mPage to
                // 2 and requests page 2; once a page returns none, nextPageUrl becomes "null" and
                // further scrolling does nothing.
                if (!nextPageUrl.equals("null")) {
                    mPage = mPage + 1;
                    getOffersData(productModels, playerId);
                }
            }
        });
    }

    private void getOffersData(List<ProductModel> productModels, String playerId) {
        // Each page gets a new LiveData, observed with the view lifecycle, whose observer fires
        // when that page's response arrives.
        productViewModel.allOffers(mPage, playerId).observe(getViewLifecycleOwner(), response -> {
            // A throwable means the request failed and a false status means the server declined
            // it. Both show the empty view and leave items already listed in place.
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    if (response.getItems().getNextPageUrl() != null)
                        nextPageUrl = response.getItems().getNextPageUrl().toString();
                    else nextPageUrl = "null";
                    // Only page 1 swaps the shimmer for the real adapter; later pages just append.
                    if (mPage == 1) rvProducts.setAdapter(productsAdapter);
                    productModels.addAll(response.getItems().getData());
                    productsAdapter.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void mostOrdered() {
        // Same list-sharing and paging setup as offers, without the Firebase token step.
        List<ProductModel> productModels = new ArrayList<>();
        productsAdapter.setProducts(productModels);
        getMostOrdered(productModels);
        rvProducts.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!nextPageUrl.equals("null")) {
                    mPage = mPage + 1;
                    getMostOrdered(productModels);
                }
            }
        });
    }

    private void aboSamraOrders() {
        List<ProductModel> productModels = new ArrayList<>();
        productsAdapter.setProducts(productModels);
        getAboSamraOrdered(productModels);
        rvProducts.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!nextPageUrl.equals("null")) {
                    mPage = mPage + 1;
                    getAboSamraOrdered(productModels);
                }
            }
        });
    }

    private void getMostOrdered(List<ProductModel> productModels) {
        // Same append-and-track flow as getOffersData, for the most-ordered request, with no
        // player id.
        productViewModel.mostOrdered(mPage).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    if (response.getItems().getNextPageUrl() != null)
                        nextPageUrl = response.getItems().getNextPageUrl().toString();
                    else nextPageUrl = "null";
                    if (mPage == 1) rvProducts.setAdapter(productsAdapter);
                    productModels.addAll(response.getItems().getData());
                    productsAdapter.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getAboSamraOrdered(List<ProductModel> productModels) {
        // Same append-and-track flow as getOffersData, for the aboSamraOrders request.
        productViewModel.aboSamraOrders(mPage).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    if (response.getItems().getNextPageUrl() != null)
                        nextPageUrl = response.getItems().getNextPageUrl().toString();
                    else nextPageUrl = "null";
                    if (mPage == 1) rvProducts.setAdapter(productsAdapter);
                    productModels.addAll(response.getItems().getData());
                    productsAdapter.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void recentAdded() {
        // Same list-sharing and paging setup as the grid loaders, on the vertical list's layout
        // manager.
        List<ProductModel> list = new ArrayList<>();
        verticalProductsAdapter.setLatestItems(list);
        getRecentAdded(list);
        rvProducts.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) rvProducts.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!nextPageUrl.equals("null")) {
                    mPage = mPage + 1;
                    getRecentAdded(list);
                }
            }
        });
    }

    private void getRecentAdded(List<ProductModel> list) {
        // Sets the vertical adapter on every successful response rather than only on page 1.
        productViewModel.latestItems(mPage).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    list.addAll(response.getItems().getData());
                    if (response.getItems().getNextPageUrl() != null)
                        nextPageUrl = response.getItems().getNextPageUrl().toString();
                    else nextPageUrl = "null";
                    verticalProductsAdapter.notifyDataSetChanged();
                    rvProducts.setAdapter(verticalProductsAdapter);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_cart})
    public void onViewClicked(View view) {
        // Both ids share one handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                parentActivity.onBackPressed();
                break;
            case R.id.iv_cart:
                // The cart screen is added through the activity's fragment replacer rather than
                // started as a new activity.
                parentActivity.getFragmentsReplacer().addFragment(new CartFragment());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showProduct(int productId) {
        ProductDetails productDetails = new ProductDetails();
        // The product id is passed in the arguments bundle under the key "productId".
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        productDetails.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(productDetails);
    }

    @Override
    public void addToCart(ImageView imageView, ProductModel productModel) {
        // Ids are held as strings, so the product id is converted before the lookup. A product
        // already in the list gets a toast naming it instead of the dialog.
        if (!productViewModel.getAddedItems().contains(String.valueOf(productModel.getId()))) {
            AddToCartDialog.addToCartDialog(productModel, imageView, parentActivity, productViewModel.getCartRepo(), ivCart);
        } else Toast.makeText(parentActivity,
                productModel.getItemName() + " مضاف الى السلة من قبل", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addToFavourite(int position, ProductModel productModel,
                               RecyclerView.Adapter adapter) {
        // Observed with the fragment as owner rather than its view, so the observer lasts until
        // the fragment itself is destroyed.
        productViewModel.addFavourite(productModel.getId(), parentActivity.getShop_id()).
                observe(this, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            // Only a successful response changes the flag. A failed or declined
                            // request leaves the item unchanged and shows nothing.
                            productModel.setFav(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void removeFromFavourites(int position, ProductModel productModel,
                                     RecyclerView.Adapter adapter) {
        productViewModel.removeFavourite(productModel.getId(), parentActivity.getShop_id()).
                observe(this, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            // Mirrors addToFavourite: the flag is cleared and the list refreshed
                            // only on success.
                            productModel.setFav(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void addToNoti(int position, ProductModel productModel,
                          RecyclerView.Adapter adapter) {
        productViewModel.addToWaiting(productModel.getId(), parentActivity.getShop_id()).
                observe(this, response -> {
                    // setWaiting(true) runs only on success, but the server's message is toasted
                    // for any response without a throwable, whether or not its status is true.
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            productModel.setWaiting(true);
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(parentActivity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
