/*
 * Shows the notifications for the current shop as a paged list, starting with a shimmer
 * placeholder list, and opens the order details fragment when a notification is tapped. All of the
 * setup and the first request run in onCreateView. Paging stops when nextPageUrl holds the string
 * "null". Swipe-to-refresh clears the rows, puts the shimmer back and reloads page 1. A failed
 * request shows its error message in a dialog instead of the empty view.
 */
package com.calvalin.abosamra.ui.fragments.notifications_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.calvalin.abosamra.adapters.NotificationsAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.models.notifications.NotificationModel;
import com.calvalin.abosamra.models.notifications.NotificationResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.order_details.OrderDetailsFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;
import com.calvalin.abosamra.utils.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends Fragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;

    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private MainActivity parentActivity;
    private NotificationsAdapter notificationsAdapter;
    private List<NotificationModel>notificationModels;
    private NotificationsViewModel viewModel;

    private int mPage = 1;
    /**
     * The string "null", not a null reference, means there is no further page; a null URL in the
     * response is stored as that string.
     */
    private String nextPageUrl = "null";
    private ShimmerAdapter shimmerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this,root);
        parentActivity = (MainActivity) getActivity();
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        tvTitle.setText(getResources().getString(R.string.notifications));
        viewModel.setUserToken(UserData.getUserToken(parentActivity));
        // Placeholder adapter with 8 shimmer rows.
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_notification,8);
        setRecyclerView();
        getNotifications();

        swipeRefresh.setOnRefreshListener(() -> {
            // Cached row views are discarded before the shimmer adapter returns, since the two
            // adapters build different rows.
            rvNotifications.getRecycledViewPool().clear();
            notificationModels.clear();
            notificationsAdapter.notifyDataSetChanged();
            mPage = 1;
            // Unlike the orders list, the shimmer is shown again while page 1 reloads.
            rvNotifications.setAdapter(shimmerAdapter);
            getNotifications();
        });

        return root;
    }

    private void setRecyclerView() {
        // The list is created here, so setRecyclerView must run before getNotifications appends to
        // it.
        notificationModels = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parentActivity);
        rvNotifications.setLayoutManager(linearLayoutManager);
        notificationsAdapter = new NotificationsAdapter(notificationModels, new NotificationsAdapter.ShowDetailsInterface() {
            @Override
            public void showDetails(int id) {
                showOrderDetails(id);
            }
        });
        rvNotifications.setAdapter(shimmerAdapter);
        rvNotifications.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored; mPage is raised only while the last
                // response reported a next page.
                if (!nextPageUrl.equals("null")) {
                    mPage++;
                    getNotifications();
                }
            }
        });
    }

    private void getNotifications() {
        // The shop id is read from the activity each time a request starts.
        viewModel.getNotifications(mPage,parentActivity.getShop_id()).observe(this, new Observer<BaseResponse<NotificationResponse>>() {
            @Override
            public void onChanged(BaseResponse<NotificationResponse> baseResponse) {
                // The refresh spinner stops on every response, a failed request's too.
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                if (baseResponse.getThrowable() == null){
                    // A refused response shows the empty view and keeps any rows already loaded.
                    if (baseResponse.getStatus()){
                            // The empty view is hidden only by a successful response.
                            noDataView.setVisibility(View.GONE);
                            if (baseResponse.getData().getNextPageUrl() != null)
                                nextPageUrl = baseResponse.getData().getNextPageUrl();
                            else
                                nextPageUrl ="null";
                            if (mPage == 1)
                                rvNotifications.setAdapter(notificationsAdapter);
                            // The new rows are announced as inserted after the ones already shown.
                            int start = notificationModels.size();
                            notificationModels.addAll(baseResponse.getData().getNotificationModels());
                            notificationsAdapter.notifyItemRangeInserted(start, notificationModels.size() - start);
                    }else noDataView.setVisibility(View.VISIBLE);

                } else {
                    // A failure shows its error; on page 1 the list takes the shimmer's place.
                    if (mPage == 1)
                        rvNotifications.setAdapter(notificationsAdapter);
                    // The dialog shows the throwable's message; on later pages the rows already
                    // loaded stay as they are.
                    CustomMethods.messageDialog(parentActivity, baseResponse.getThrowable().getMessage());
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        parentActivity.onBackPressed();
    }

    /**
     * Opens OrderDetailsFragment through the activity's fragment replacer, passing the order id
     * under the key "orderId".
     */
    private void showOrderDetails(int id) {
        OrderDetailsFragment detailsFragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId",id);
        detailsFragment.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(detailsFragment);
    }
}
