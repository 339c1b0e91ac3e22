/*
 * Shows the signed-in user's orders as a paged list, with a shimmer placeholder list until the
 * first page arrives. onCreateView binds the views and gives MyOrdersViewModel the stored user
 * token. onViewCreated then wires the list and asks for page 1. Each request returns new LiveData,
 * and its observer attaches the real adapter on page 1, appends the rows and records whether a
 * next page exists. The endless scroll listener checks that record before raising mPage.
 * Swipe-to-refresh empties the shared ordersModels list and restarts at page 1, and cancelling an
 * order goes through a confirmation dialog before the server call.
 */
package com.calvalin.abosamra.ui.fragments.my_orders;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.MyOrdersAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.models.my_orders.MyOrdersModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.order_details.OrderDetailsFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersFragment extends Fragment{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rvMyOrders)
    RecyclerView rvMyOrders;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Set by casting getActivity(), so this fragment must be hosted by MainActivity or
     * onCreateView throws ClassCastException.
     */
    private MainActivity parentActivity;
    private MyOrdersAdapter ordersAdapter;
    /**
     * Passed by reference to ordersAdapter, so rows added or removed here are what the adapter
     * shows once it is notified.
     */
    private List<MyOrdersModel>ordersModels;
    private MyOrdersViewModel myOrdersViewModel;
    private ShimmerAdapter shimmerAdapter;

    /**
     * Page number sent with the next request; it starts at 1, is raised by the scroll listener and
     * is reset to 1 on refresh, and page 1 is also what swaps the shimmer for the orders adapter.
     */
    private int mPage = 1;
    /**
     * An empty string means there is no further page; only its emptiness is checked, and the URL
     * itself is never requested.
     */
    private String nextPageUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_orders, container, false);
        ButterKnife.bind(this,root);
        parentActivity = (MainActivity) getActivity();
        // Placeholder adapter with 6 shimmer rows, shown until the first page succeeds.
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_order,6);
        tvTitle.setText(getResources().getString(R.string.my_orders));
        myOrdersViewModel = new ViewModelProvider(this).get(MyOrdersViewModel.class);
        // The token must be set before any request, because the view model reads it on every call.
        myOrdersViewModel.setUserToken(UserData.getUserToken(parentActivity));
        // Created here so that setRecyclerView, run later from onViewCreated, can hand this same
        // list to the adapter.
        ordersModels = new ArrayList<>();
        tvNoData.setText(getResources().getString(R.string.noOrders));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getMyOrders runs, because the response observer appends to
        // it and notifies it.
        setRecyclerView();
        getMyOrders();
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parentActivity);
        ordersAdapter = new MyOrdersAdapter(parentActivity,ordersModels);
        rvMyOrders.setLayoutManager(linearLayoutManager);
        // The shimmer stays attached until page 1 succeeds; on a failed first page it is never
        // replaced.
        rvMyOrders.setAdapter(shimmerAdapter);
        ordersAdapter.setOrdersClicks(new MyOrdersAdapter.OrdersClicks() {
            @Override
            public void orderDetails(int id) {
                showDetailsDialog(id);
            }

            @Override
            public void cancelOrder(int position) {
                cancelOrderConfirm(position);
            }
        });
        rvMyOrders.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored, and mPage counts pages instead,
                // only while the last response reported a next page.
                if (!nextPageUrl.equals("")) {
                    mPage++;
                    getMyOrders();
                }
            }
        });

        //refresh
        swipeRefresh.setOnRefreshListener(() -> {
            // The shared list is cleared before mPage goes back to 1, so the new page-1 rows start
            // again at position 0.
            ordersModels.clear();
            ordersAdapter.clearData();
            mPage = 1;
            getMyOrders();
        });

    }

    private void getMyOrders() {
        // Each call observes a fresh LiveData that receives the result of this one request.
        myOrdersViewModel.getMyOrders(mPage).observe(this, myOrdersResponseBaseResponse -> {
            // The empty view is hidden first and shown again only by a refused or failed response.
            noDataView.setVisibility(View.GONE);
            // The refresh spinner stops on every response, a failed one's too.
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            // A set throwable means the request failed, and a false status means the server
            // refused it; both show the empty view and leave the rows already loaded in place.
            if (myOrdersResponseBaseResponse.getThrowable() == null){
                if (myOrdersResponseBaseResponse.getStatus()){
                    if (mPage == 1)
                        rvMyOrders.setAdapter(ordersAdapter);

                    // A null next-page URL becomes "" so that onLoadMore stops asking for pages.
                    if (myOrdersResponseBaseResponse.getData().getNextPageUrl() != null)
                        nextPageUrl = String.valueOf(myOrdersResponseBaseResponse.getData().getNextPageUrl());
                    else
                        nextPageUrl="";

                    // The new rows are announced as inserted after the ones already shown.
                    int start = ordersModels.size();
                    // With 10 rows already shown and 10 received, start is 10 and positions 10 to
                    // 19 are announced.
                    ordersModels.addAll(myOrdersResponseBaseResponse.getData().getData());
                    ordersAdapter.notifyItemRangeInserted(start, ordersModels.size() - start);
                }else noDataView.setVisibility(View.VISIBLE);
            }else noDataView.setVisibility(View.VISIBLE);
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        parentActivity.onBackPressed();
    }

    /**
     * Adds OrderDetailsFragment through the activity's fragment replacer instead of showing a
     * dialog, passing the order id under the key "orderId".
     */
    private void showDetailsDialog(int id){
        OrderDetailsFragment detailsFragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId",id);
        detailsFragment.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(detailsFragment);
    }

    /**
     * Asks for confirmation before cancelling; position is the adapter row, used as an index into
     * ordersModels.
     */
    private void cancelOrderConfirm(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);//create a builder object
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_cancel_order_confirmation, null);//inflate the view for the custom dialog
        builder.setView(view); //set the custom layout on the dialog box
        AlertDialog alertDialog = builder.create();//create alert dialog using the builder object.
        alertDialog.setCancelable(true);//set the dialog box as cancelable
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//give the dialog a transparent background.

        // Closing the dialog this way sends no request.
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            alertDialog.cancel();
        });

        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            // position is an index into ordersModels, and the order's own id is sent to
            // the server.
            myOrdersViewModel.cancelOrder(ordersModels.get(position).getId(),parentActivity.getShop_id()).observe(this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // The dialog closes on every response, including failures.
                    alertDialog.cancel();
                    if (baseResponse.getThrowable() == null){
                        if (baseResponse.getStatus()){
                            // The row is removed only when the server confirms; a failed or
                            // refused cancellation leaves the list unchanged.
                            ordersModels.remove(position);
                            ordersAdapter.notifyDataSetChanged();

                            // Removing the last order shows the empty view.
                            if (ordersModels.size() == 0)
                                noDataView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        });

        alertDialog.show();//show the dialog box
    }

}
