/*
 * Shows the products of one category in a two-column grid, with sub-category tabs, a price-range
 * picker and a cart badge. onCreateView reads the category, sub-category and name from the
 * arguments, wires the activity-scoped SubCategoriesViewModel and calls setTabs. setTabs loads the
 * sub-categories and builds an "All" tab plus one tab per sub-category. Selecting a tab sets
 * cat_id and calls getProducts, which queries with cat_id and the price bounds held in fields. The
 * cart list observed from the ViewModel drives both the badge count and the ids that stop a
 * product being added twice.
 */
package com.calvalin.abosamra.ui.fragments.sub_categories;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.CategoriesAdapter;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.AddToCartDialog;
import com.calvalin.abosamra.utils.AddToCartInterface;
import com.calvalin.abosamra.utils.CustomMethods;
import com.google.android.material.tabs.TabLayout;
import com.jem.rubberpicker.RubberRangePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SingleSubCategory extends Fragment {

    private static final String TAG = "SingleSubCategory";
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.catsTabs)
    TabLayout catsTabs;

    /**
     * The category the next product query uses. It starts from the arguments and is then replaced
     * by category clicks and tab selections.
     */
    private int cat_id;
    /**
     * Sub-category whose tab setTabs preselects; 0 means none was requested.
     */
    private int subCategoryId;
    private ProductsAdapter productsAdapter;
    private ShimmerAdapter shimmerAdapter;
    @BindView(R.id.tvPriceFrom)
    TextView tvPriceFrom;
    @BindView(R.id.tvPriceTo)
    TextView tvPriceTo;
    private RubberRangePicker rubberRangePicker;
    /**
     * Price bounds sent with every product query until the picker reports new values.
     */
    private int priceFrom = 0, priceTo = 5000;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;

    /**
     * Tab positions index into this list, so it must match the tabs one to one, with position 0
     * holding the added "All" entry.
     */
    List<CategoriesModel> data = new ArrayList<>();

    private SubCategoriesViewModel viewModel;
    private CategoriesAdapter categoriesAdapter;
    private MainActivity parentActivity;


    public SingleSubCategory() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_sub_category, container, false);
        ButterKnife.bind(this, view);
        parentActivity = ((MainActivity) getActivity());
        ivCart.setVisibility(View.VISIBLE);
        tvCartBadge.setVisibility(View.VISIBLE);
        cat_id = getArguments().getInt("catId", 0);

        subCategoryId = getArguments().getInt("id", 0);
        String catName = getArguments().getString("catName", "Error");

        tvTitle.setText(catName);


        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_offer, 10);
        // Scoped to the activity, so this fragment gets the same ViewModel and cart repository as
        // other fragments of the activity that ask for it. initCartRepo runs before the cart list
        // is observed.
        viewModel = new ViewModelProvider(parentActivity).get(SubCategoriesViewModel.class);
        viewModel.initCartRepo(parentActivity);

        // Shows the number of items in the cart; a null list leaves the badge unchanged.
        viewModel.getDataList().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                tvCartBadge.setText(String.valueOf(list.size()));
            }
        });

        // Set before the product grid and tabs are started below.
        viewModel.setRequestModel(UserData.userAuth(parentActivity));


        // Rebuilds the string ids of products already in the cart each time the cart changes.
        // addToCart compares against them: for example, product 17 is blocked once "17" is in the
        // list.
        viewModel.getDataList().observe(getViewLifecycleOwner(), list -> {
            viewModel.getAddedItems().clear();
            for (int i = 0; i < list.size(); i++) {
                viewModel.getAddedItems().add(String.valueOf(list.get(i).getId()));
            }
        });


        setRecyclerView();
        // With no sub-category requested, products for cat_id load at once instead of waiting for
        // a tab selection.
        if (subCategoryId == 0)
            getProducts();

        setTabs();
        prepareCategoriesRecyclerView();

        rubberRangePicker = view.findViewById(R.id.rangeBar);
        // The picker only stores the new bounds and updates the two labels. No query runs until
        // getProducts is called again, for example by selecting a tab.
        rubberRangePicker.setOnRubberRangePickerChangeListener(new RubberRangePicker.OnRubberRangePickerChangeListener() {
            @Override
            public void onProgressChanged(RubberRangePicker rangePicker, int startValue, int endValue, boolean fromUser) {
                tvPriceTo.setText(String.valueOf(rubberRangePicker.getCurrentEndValue()));
                tvPriceFrom.setText(String.valueOf(rubberRangePicker.getCurrentStartValue()));
                priceFrom = rubberRangePicker.getCurrentStartValue();
                priceTo = rubberRangePicker.getCurrentEndValue();
            }

            @Override
            public void onStartTrackingTouch(RubberRangePicker rangePicker, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(RubberRangePicker rangePicker, boolean fromUser) {
            }
        });

        return view;
    }

    /**
     * Builds the category adapter whose click highlights the chosen name, reverts the previously
     * chosen one to black, switches cat_id and rebuilds the tabs for the new category.
     * previousView lives in the listener object, so the highlight is tracked across clicks.
     */
    private void prepareCategoriesRecyclerView() {
        categoriesAdapter = new CategoriesAdapter(parentActivity);
        categoriesAdapter.setCategoryClick(new CategoriesAdapter.CategoryClick() {
            TextView previousView = null;

            @Override
            public void showSubCats(int catId, int id, String name) {

            }

            @Override
            public void showSubCats(int catId, int id, String name, View view) {
                TextView tvCatName = view.findViewById(R.id.tv_category_name);

                if (previousView != null)
                    previousView.setTextColor(Color.BLACK);

                tvCatName.setTextColor(Color.parseColor("#0176AC"));
                previousView = tvCatName;

                cat_id = catId;
                // Old tabs are removed before setTabs adds the new category's tabs, so tab
                // positions line up with the new data list.
                catsTabs.removeAllTabs();

                tvTitle.setText(name);
                setTabs();


            }
        });

    }

    /**
     * Observes the sub-categories of the current cat_id. On success, data becomes the response
     * list with an "All" entry at index 0 whose id is cat_id, so choosing "All" queries the parent
     * category. For example, cat_id 3 with sub-categories 5 and 7 gives the tabs All(3), 5 and 7.
     * A false status adds no tabs but still registers the listener; an error skips both.
     */
    private void setTabs() {
        viewModel.subCategories(cat_id).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    data = response.getData();


                    CategoriesModel model = new CategoriesModel();
                    model.setId(cat_id);
                    model.setName(getResources().getString(R.string.all));

                    data.add(0, model);
                    int selected = 0;

                    for (int i = 0; i < data.size(); i++) {

                        TabLayout.Tab subCat = catsTabs.newTab().setTag(data.get(i).getName());

                        subCat.setCustomView(R.layout.bg_categories_tab);


                        TextView tvTabTitle = Objects.requireNonNull(subCat.getCustomView()).findViewById(R.id.tvTabTitle);

                        tvTabTitle.setText(data.get(i).getName());

                        catsTabs.addTab(subCat);


                        // The TabLayout's first child holds the tab views, so its child i is the
                        // tab just added. That tab gets 5-pixel margins on each side.
                        View view = ((ViewGroup) catsTabs.getChildAt(0)).getChildAt(i);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                        marginLayoutParams.setMargins(5, 0, 5, 0);
                        view.requestLayout();


                        // Finds the tab of the sub-category id from the arguments. For example,
                        // id 42 found at index 3 selects tab 3.
                        if (data.get(i).getId() == subCategoryId) {
                            selected = i;
                        }

                    }
                    // Posted so the selection runs after this callback returns and the listener
                    // below is registered, which makes the selection load products. An id not
                    // among the tabs leaves "All" (index 0) selected.
                    int tab = selected;
                    new Handler().postDelayed(() -> Objects.requireNonNull(catsTabs.getTabAt(tab)).select(), 1);
                }

                // The listener is registered after the tabs are added, so adding them does not
                // trigger it. On a selection it maps the tab position into data, puts the shimmer
                // back, hides noDataView and loads products for that id.
                catsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int tabPosition = tab.getPosition();

                        cat_id = data.get(tabPosition).getId();
                        rvItems.setAdapter(shimmerAdapter);
                        noDataView.setVisibility(View.GONE);
                        getProducts();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }
        });
    }

    /**
     * Sets up a vertical two-column grid and the product adapter's callbacks, then shows the
     * shimmer until getProducts installs the product adapter.
     */
    private void setRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(parentActivity, 2, RecyclerView.VERTICAL, false);
        productsAdapter = new ProductsAdapter(parentActivity);
        productsAdapter.setAddToCartInterface(new AddToCartInterface() {
            @Override
            public void showProduct(int id) {
                // Opens product details with the product id stored under the "productId" key.
                ProductDetails productDetails = new ProductDetails();
                Bundle bundle = new Bundle();
                bundle.putInt("productId", id);
                productDetails.setArguments(bundle);
                parentActivity.getFragmentsReplacer().addFragment(productDetails);
            }

            @Override
            public void addToCart(ImageView ivItem, ProductModel productModel) {
                // Cart ids are kept as strings, so the product id is converted before the lookup.
                // A product not yet in the cart opens the add-to-cart dialog with the cart
                // repository and cart icon; otherwise a toast names the product.
                if (!viewModel.getAddedItems().contains(String.valueOf(productModel.getId()))) {
                    AddToCartDialog.addToCartDialog(productModel, ivItem, parentActivity, viewModel.getCartRepo(), ivCart);
                } else {
                    Toast.makeText(parentActivity, productModel.getItemName() + " مضاف الى السلة من قبل", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void addToFavourite(int position, ProductModel productModel, RecyclerView.Adapter adapter) {
                // Only a successful response sets the favourite flag and redraws the whole
                // adapter; a failure leaves the item as it was.
                viewModel.addFavourite(productModel.getId(), parentActivity.getShop_id()).observe(SingleSubCategory.this, response -> {
                    if (response.getThrowable() == null && response.getStatus()) {
                        productModel.setFav(true);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void removeFromFavourites(int position, ProductModel productModel, RecyclerView.Adapter adapter) {
                // Mirrors addToFavourite: the flag is cleared only when the response has no error
                // and a true status.
                viewModel.removeFavourite(productModel.getId(), parentActivity.getShop_id()).observe(SingleSubCategory.this, response -> {
                    if (response.getThrowable() == null && response.getStatus()) {
                        productModel.setFav(false);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void addToNoti(int position, ProductModel productModel, RecyclerView.Adapter adapter) {
                // Only logged-in users can ask to be notified; anyone else gets a login message
                // dialog. The server message is shown whenever there is no error, even with a
                // false status, but the waiting flag is set only on a true status.
                if (UserData.isLoggedIn(parentActivity)) {
                    viewModel.addToWaiting(productModel.getId(), parentActivity.getShop_id()).observe(SingleSubCategory.this, response -> {
                        if (response.getThrowable() == null) {
                            if (response.getStatus()) {
                                productModel.setWaiting(true);
                                adapter.notifyDataSetChanged();
                            }
                            Toast.makeText(parentActivity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    CustomMethods.messageDialog(parentActivity,getString(R.string.loginFav));
                }
            }

        });
        rvItems.setLayoutManager(layoutManager);
        rvItems.setAdapter(shimmerAdapter);
    }

    /**
     * Clears the old items, then queries with the current cat_id and price range. Both non-error
     * branches replace the shimmer and leave the picker shown. An empty list or a false status shows
     * noDataView. A network error leaves the shimmer in place.
     */
    private void getProducts() {
        productsAdapter.clearData();
        viewModel.products(cat_id, priceFrom, priceTo).observe(getViewLifecycleOwner(), response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus() && response.getItems().size() != 0) {
                    productsAdapter.setProducts(response.getItems());
                    rvItems.setAdapter(productsAdapter);
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);

                    rvItems.setAdapter(productsAdapter);
                    productsAdapter.clearData();
                }
            }
        });


    }

    /**
     * Back is routed through the activity; the cart icon adds CartFragment through the activity's
     * fragment replacer.
     */
    @OnClick({R.id.iv_back, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                requireActivity().onBackPressed();
                break;
            case R.id.iv_cart:
                parentActivity.getFragmentsReplacer().addFragment(new CartFragment());
                break;
        }
    }

    /**
     * Reloads with the current cat_id and price bounds and shows the shimmer meanwhile. For
     * example, after the picker moves to 200–1500, this queries that range for the selected tab.
     */
    @OnClick(2131361891)
    public void onViewClicked() {
        rvItems.setAdapter(shimmerAdapter);
        productsAdapter.clearData();
        getProducts();
    }
}
