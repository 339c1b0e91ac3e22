/*
 * Product search screen. The user types a key, may pick a category from a spinner loaded from the
 * server, and gets results in a two-column grid that loads more pages on scroll. SearchViewModel
 * holds the key, the category id, the favourite request data and the ids of products already in
 * the local cart, which the cart LiveData keeps current and the badge counts. mPage and
 * nextPageUrl drive paging: a new search resets mPage to 1, which clears the list, and scrolling
 * loads more only while the last answer gave a next page URL. Item callbacks open details, add to
 * cart, and set favourite or waiting flags through the view model.
 */
package com.calvalin.abosamra.ui.fragments.search_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.AddToCartDialog;
import com.calvalin.abosamra.utils.AddToCartInterface;
import com.calvalin.abosamra.utils.CustomMethods;
import com.calvalin.abosamra.utils.EndlessRecyclerViewScrollListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    private static final String TAG = "SearchFragment";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.spinner_category)
    Spinner spinnerCategory;
    @BindView(R.id.pb_spinner)
    ProgressBar pbSpinner;
    @BindView(R.id.btn_search)
    MaterialButton btnSearch;
    @BindView(R.id.searchContainer)
    ConstraintLayout searchContainer;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;

    private SearchViewModel searchViewModel;
    /**
     * Id 0 belongs to the placeholder "choose category" entry; it changes on each spinner
     * selection and is pushed to the view model.
     */
    private int categoryId = 0;
    private MainActivity parentActivity;
    private ProductsAdapter productsAdapter;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.searchFab)
    FloatingActionButton searchFab;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * 1-based page sent with each search; only the scroll listener raises it, and a new search
     * puts it back to 1.
     */
    private int mPage = 1;
    /**
     * Empty means no further page. Only its emptiness is checked; the URL itself is never
     * requested.
     */
    private String nextPageUrl = "";
    /**
     * The same list object is handed to the adapter, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<ProductModel> productModels;
    /**
     * Placeholder rows shown between pressing search and the first page arriving.
     */
    private ShimmerAdapter shimmerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be hosted by MainActivity; the cast throws otherwise.
        parentActivity = (MainActivity) getActivity();
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // Cart storage is prepared before allProduct() is observed below and before getCartRepo is
        // used for adding items.
        searchViewModel.initCartRepo(parentActivity);

        // Holds the client id and token and is handed to the view model before any favourite or
        // waiting request can be made.
        FavouriteRequestModel model = new FavouriteRequestModel();
        model.setClientId(UserData.getUserId());
        model.setUserToken(UserData.getUserToken(parentActivity));
        searchViewModel.setRequestModel(model);

        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.search));
        tvCartBadge.setVisibility(View.VISIBLE);
        ivCart.setVisibility(View.VISIBLE);

        // Rebuilds the collection of added ids from the whole cart list on each change, so removed
        // items drop out and the badge shows the current count. Ids are kept as strings, the same
        // form addToCart compares. A null list leaves both the collection and the badge as they
        // were.
        searchViewModel.allProduct().observe(this, cartModels -> {
            if (cartModels != null) {
                searchViewModel.getAddedItems().clear();
                for (int i = 0; i < cartModels.size(); i++) {
                    searchViewModel.getAddedItems().add(String.valueOf(cartModels.get(i).getId()));
                }
                tvCartBadge.setText(String.valueOf(searchViewModel.getAddedItems().size()));
            }
        });
        // Eight placeholder rows in the offer shimmer layout.
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_offer, 8);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid, adapter and productModels must exist before any search can run, since search()
        // fills that list.
        setRecyclerView();
        setCategoriesSpinner();
    }

    private void setCategoriesSpinner() {
        // Filled by the answer and read by the selection listener, so both share this one list.
        // Index 0 is the placeholder with id 0, so list positions match spinner positions.
        // Example: picking position 3 reads data.get(3), the third server category. If the request
        // fails, no adapter is set and the spinner stays empty.
        List<CategoriesModel> data = new ArrayList<>();
        searchViewModel.categories().observe(this, response -> {
            // The loader is hidden on any answer, including failures.
            pbSpinner.setVisibility(View.GONE);
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    CategoriesModel model = new CategoriesModel();
                    model.setId(0);
                    model.setName(getResources().getString(R.string.chooseCategory));
                    data.add(0, model);
                    data.addAll(response.getData());
                    ArrayAdapter<CategoriesModel> adapter = new ArrayAdapter<>(parentActivity, R.layout.support_simple_spinner_dropdown_item, data);
                    spinnerCategory.setAdapter(adapter);
                }
            }
        });

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing the placeholder sends id 0 to the view model.
                categoryId = data.get(position).getId();
                searchViewModel.setCatId(categoryId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(parentActivity, 2);
        rvSearchResult.setLayoutManager(manager);
        productsAdapter = new ProductsAdapter(parentActivity);
        productModels = new ArrayList<>();
        productsAdapter.setProducts(productModels);
        productsAdapter.setAddToCartInterface(itemClick);
        // The listener's own page count is not used; mPage is raised here instead, and only when
        // the last answer gave a next page URL. Example: after page 1 comes back with a next URL,
        // scrolling to the end sets mPage to 2 and requests page 2.
        rvSearchResult.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!nextPageUrl.equals("")) {
                    progressBar.setVisibility(View.VISIBLE);
                    mPage++;
                    search();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests the current mPage for the activity's shop; whether the answer replaces or appends
     * depends on mPage when it arrives.
     */
    private void search() {
        if (noDataView.getVisibility() == View.VISIBLE) noDataView.setVisibility(View.GONE);
        // An answer for another page than the one now wanted (a new search began meanwhile) is
        // dropped.
        int page = mPage;
        searchViewModel.searchResult(this.mPage, parentActivity.getShop_id()).observe(this, response -> {
            if (page != mPage) return;
            // Hides the loader that onLoadMore showed for a later page.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    // A null next URL becomes "", which stops the scroll listener from asking for
                    // more.
                    nextPageUrl = response.getItems().getNextPageUrl() != null ? response.getItems().getNextPageUrl() : "";
                    // Page 1 clears old results and puts the products adapter back in place of the
                    // shimmer adapter.
                    if (mPage == 1) {
                        productModels.clear();
                        rvSearchResult.setAdapter(productsAdapter);
                    }
                    productModels.addAll(response.getItems().getData());
                    productsAdapter.notifyDataSetChanged();
                } else {
                    // A false status on a later page leaves the list unchanged; only page 1 shows
                    // the no-products message.
                    if (mPage == 1) {
                        noDataView.setVisibility(View.VISIBLE);
                        tvNoData.setText(getResources().getString(R.string.noProducts));
                    }
                }
            } else if (mPage == 1) {
                // A failed first page says why in place of the results.
                noDataView.setVisibility(View.VISIBLE);
                tvNoData.setText(response.getThrowable().getMessage());
            }
        });
    }


    /**
     * Toggles the search panel by its visibility. When hiding, the FAB comes back only after the
     * slide-out ends, so the FAB and the panel never show together mid-animation.
     */
    private void searchClick() {
        if (searchContainer.getVisibility() != View.VISIBLE) {

            //show layout
            Animation animation = AnimationUtils.loadAnimation(parentActivity, R.anim.slide_in_left);
            searchContainer.startAnimation(animation);
            searchContainer.setVisibility(View.VISIBLE);
            TranslateAnimation anim = new TranslateAnimation(0, 0, -searchContainer.getHeight(), 0);
            anim.setDuration(500);
            searchFab.setVisibility(View.GONE);
        } else {
            //hide layout
            Animation animation1 = AnimationUtils.loadAnimation(parentActivity, R.anim.slide_out_left);
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchFab.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            searchContainer.startAnimation(animation1);
            searchContainer.setVisibility(View.GONE);
            TranslateAnimation anim = new TranslateAnimation(0, 0, searchContainer.getHeight(), 0);
            anim.setDuration(500);
        }

    }


    /**
     * One handler serves the three bound views, chosen by view id.
     */
    @OnClick({R.id.btn_search, R.id.searchFab, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                CustomMethods.hideSoftKeyboard(parentActivity);
                // An empty key shows an error on the field and starts no search.
                if (etSearch.getText().toString().trim().isEmpty()) {
                    CustomMethods.setError(etSearch, getResources().getString(R.string.insertSearchWord));
                } else {
                    // Collapsing the panel, showing the shimmer and setting the key all come
                    // before search(), so the request uses the new key and the answer replaces the
                    // list instead of appending.
                    searchClick();
                    rvSearchResult.setAdapter(shimmerAdapter);
                    searchViewModel.setSearchKey(etSearch.getText().toString().trim());
                    // a new search always starts from the first page
                    mPage = 1;
                    search();
                }
                break;
            case R.id.searchFab:
                searchClick();
                break;
            case R.id.iv_cart:
                parentActivity.getFragmentsReplacer().addFragment(new CartFragment());
                break;
        }
    }


    /**
     * Callbacks the products adapter calls for item actions. Favourite and waiting changes update
     * the product in place and redraw the whole adapter passed in, and only after a successful
     * answer; failed requests change nothing and show nothing.
     */
    private AddToCartInterface itemClick = new AddToCartInterface() {

        @Override
        public void showProduct(int productId) {
            ProductDetails productDetails = new ProductDetails();
            Bundle bundle = new Bundle();
            // ProductDetails receives the id under the "productId" key.
            bundle.putInt("productId", productId);
            productDetails.setArguments(bundle);
            parentActivity.getFragmentsReplacer().addFragment(productDetails);
        }

        @Override
        public void addToCart(ImageView animatedImage, ProductModel product) {
            // Ids are compared as strings, matching how the cart observer fills the collection; a
            // product already there gets only a toast with its name.
            if (!searchViewModel.getAddedItems().contains(String.valueOf(product.getId()))) {
                AddToCartDialog.addToCartDialog(product, animatedImage, parentActivity,
                        searchViewModel.getCartRepo(), ivCart);
            } else {
                Toast.makeText(parentActivity,product.getItemName()+ " مضاف الى السلة من قبل",Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void addToFavourite(int position, ProductModel product, RecyclerView.Adapter adapter) {
            // Adding needs a logged-in user; otherwise a dialog asks the user to log in and no
            // request is sent.
            if (UserData.isLoggedIn(parentActivity)) {
                searchViewModel.addToFavourite(product.getId(), parentActivity.getShop_id())
                        .observe(SearchFragment.this, response -> {
                            if (response.getThrowable() == null) {
                                if (response.getStatus()) {
                                    product.setFav(true);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
            } else {
                CustomMethods.messageDialog(parentActivity, getString(R.string.loginFav));
            }
        }

        @Override
        public void removeFromFavourites(int position, ProductModel product, RecyclerView.Adapter adapter) {
            searchViewModel.removeFromFavourite(product.getId(), parentActivity.getShop_id())
                    .observe(SearchFragment.this, response -> {
                        if (response.getThrowable() == null) {
                            if (response.getStatus()) {
                                product.setFav(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

        @Override
        public void addToNoti(int position, ProductModel product, RecyclerView.Adapter adapter) {
            // Same login rule as favourites; on success the server's message is shown as a toast.
            if (UserData.isLoggedIn(parentActivity)) {
                searchViewModel.addToWaiting(product.getId(), parentActivity.getShop_id())
                        .observe(SearchFragment.this, response -> {
                            if (response.getThrowable() == null) {
                                if (response.getStatus()) {
                                    product.setWaiting(true);
                                    adapter.notifyDataSetChanged();
                                    Toast.makeText(parentActivity, response.getMsg() + "", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else {
                CustomMethods.messageDialog(parentActivity, getString(R.string.loginFav));

            }
        }


    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard as the screen goes away so it does not stay open over the next
        // screen.
        CustomMethods.hideKeyboard(requireActivity());
    }
}
