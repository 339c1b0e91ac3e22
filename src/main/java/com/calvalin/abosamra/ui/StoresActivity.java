/*
 * Shows the shops in a two-column grid and opens the chosen one. On start it loads page 1 through
 * MainViewModel, asks for further pages as the user scrolls while the server reports more, and
 * refills the grid with search results on every text change. Picking a shop, or an auto_start
 * response, saves its domain and starts MainActivity with the numeric shop id taken from the end
 * of that domain. Before that, the cart and stored user are wiped if the domain differs from the
 * saved one.
 */
package com.calvalin.abosamra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ListShopAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.databinding.ActivityStoresBinding;
import com.calvalin.abosamra.models.list_shop.Datum;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;
import com.calvalin.abosamra.utils.EndlessRecyclerViewScrollListener;

public class StoresActivity extends AppCompatActivity implements ListShopAdapter.ShopClick {


    /**
     * Next page of the full list to request; only the scroll listener advances it.
     */
    private int mPage = 1;
    /**
     * True while current_page is below last_page in the latest response, and it gates further page
     * requests.
     */
    private boolean loadMore;
    private int selectCatId = 0;


    private int mPageSearch = 1;
    private boolean loadMoreSearch;

    ActivityStoresBinding binding;
    private MainViewModel mViewModel;
    private ListShopAdapter listShopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stores);
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mViewModel.setContext(this);
        setUpDataHome();
        getDataHome();
        search();
    }


    private void search() {
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke starts a new request and a new observer tied to this activity;
                // only the answer to the text now in the box is applied, whatever order they come in.
                String query = s.toString();
                mViewModel.getlistShop(query).observe(StoresActivity.this, model -> {
                    if (!query.equals(binding.edSearch.getText().toString())) return;
                    if (model.getStatus()) {
                        // The adapter is cleared before search results are set, and also when the
                        // status is false, which leaves the grid empty.
                        listShopAdapter.clearData();
                        listShopAdapter.setShops(model.getData().getData());

                    } else {
                        listShopAdapter.clearData();
                        if (model.getThrowable() != null)
                            CustomMethods.messageDialog(StoresActivity.this, model.getThrowable().getMessage());
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setUpDataHome() {


        listShopAdapter = new ListShopAdapter(this);
        listShopAdapter.setShopClick(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvShop.setLayoutManager(gridLayoutManager);
        binding.rvShop.setAdapter(listShopAdapter);

        binding.rvShop.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener fires as the grid nears its end; the page counter moves only when
                // the last response said more pages exist and the grid is not showing a search.
                if (loadMore && binding.edSearch.getText().length() == 0) {
                    mPage++;
                    getDataHome();
                }

            }
        });


    }

    private void getDataHome() {
        binding.liProgg.setVisibility(View.VISIBLE);
        mViewModel.getlistShop(selectCatId, mPage).observe(this, model -> {
            if (model.getStatus()) {
                // When the server sets auto_start, the first shop in the list is opened at once and
                // the progress bar is left visible.
                if (model.getData().isAuto_start()) {

                    gotoHome(model.getData().getData().get(0));

                } else {
                    binding.liProgg.setVisibility(View.GONE);
                    listShopAdapter.setShops(model.getData().getData());
                    // Example: current_page 2 with last_page 3 allows one more request; at 3 of 3,
                    // loading stops.
                    if (model.getData().getCurrent_page() < model.getData().getLast_page()) {
                        loadMore = true;

                    } else {
                        loadMore = false;

                    }
                }


            } else if (model.getThrowable() != null) {
                binding.liProgg.setVisibility(View.GONE);
                CustomMethods.messageDialog(this, model.getThrowable().getMessage());
            }

        });
    }

    @Override
    public void listClick(Datum shopModel) {

        gotoHome(shopModel);
    }

    /**
     * Does nothing for a shop whose domain is null or empty.
     */
    private void gotoHome(Datum shopModel) {

        if (shopModel.getSouq_domain() == null || shopModel.getSouq_domain().isEmpty()) {
            return;
        }
        if (shopModel.getSouq_domain() != null && !shopModel.getSouq_domain().isEmpty()) {
            // switching to another shop drops the cart and the saved user
            if (!UserData.getURL().equals(shopModel.getSouq_domain())) {
                CartRepo.initCartRepo(this).deleteAllTasks();
                UserData.clearUserData(this);
            }
            String domainName = shopModel.getSouq_domain();
            Intent intent = new Intent(this, MainActivity.class);
            UserData.saveUrl(domainName);
            UserData.saveIsFirst(false);
            // The id is the text after the last '/'; for example "a/b/12" gives 12. With no '/',
            // the whole string is parsed, and a non-numeric tail throws NumberFormatException.
            intent.putExtra("from", Integer.parseInt(domainName.substring(domainName.lastIndexOf('/') + 1)));
            startActivity(intent);
            RetrofitClass.updateRetrofit();
        }
    }
}
