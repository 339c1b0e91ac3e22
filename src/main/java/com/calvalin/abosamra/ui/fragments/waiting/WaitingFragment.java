/*
 * Shows the stored user's waiting list as a two-column grid, with a cart badge, pull-to-refresh
 * and a removal dialog per item. onCreateView binds the views and builds the fragment-scoped
 * WaitingViewModel from the saved token and client id. It then shows shimmer placeholders until
 * the LiveData from getWaiting answers and swaps in WaitingsAdapter. The adapter receives this
 * fragment: removeFromFav asks for confirmation before the ViewModel removes an item, and
 * showItemDetails opens ProductDetails.
 */
package com.calvalin.abosamra.ui.fragments.waiting;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.adapters.WaitingsAdapter;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;

public class WaitingFragment extends Fragment {

    private static final String TAG = "FavouritesFragment";
    private WaitingViewModel waitingViewModel;

    /**
     * Cast from getActivity in onCreateView; the dialogs, shop id, back press and fragment
     * navigation all go through it.
     */
    private MainActivity parentActivity;
    private WaitingsAdapter waitingsAdapter;
    /**
     * Placeholder adapter shown while a load runs; each refresh puts it back before reloading.
     */
    private ShimmerAdapter shimmerAdapter;
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;
    @BindView(R.id.rvFavourites)
    RecyclerView rvFavourites;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view;
        view = inflater.inflate(R.layout.fragment_favourites, container, false);
        unbinder = ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        waitingViewModel = new ViewModelProvider(this).get(WaitingViewModel.class);
        // Both setup calls must come before any ViewModel query, since getWaiting reads the repo
        // built from these credentials and cartItemsCount reads the cart repo.
        waitingViewModel.setRequestModel(UserData.userAuth(parentActivity));
        waitingViewModel.initCartRepo(parentActivity);
        tvTitle.setText(getResources().getString(R.string.waiting));
        ivCart.setVisibility(View.VISIBLE);
        tvCartBadge.setVisibility(View.VISIBLE);
        // Bound to the view lifecycle, so the badge stops updating once the view is destroyed.
        waitingViewModel.cartItemsCount().observe(getViewLifecycleOwner(), integer -> tvCartBadge.setText(String.valueOf(integer)));
        setRecyclerView();
        getWaiting();
        swipeRefresh.setOnRefreshListener(() -> {
            // Shimmer goes back first so the old list is hidden while the new request runs; each
            // getWaiting call adds a fresh LiveData and observer.
            rvFavourites.setAdapter(shimmerAdapter);
            getWaiting();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, leaving the view fields null.
        unbinder.unbind();
    }

    private void setRecyclerView() {
        // The grid has 2 columns; ShimmerAdapter gets the shimmer_item_offer layout and the count
        // 8.
        GridLayoutManager manager = new GridLayoutManager(parentActivity, 2);
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_offer, 8);
        // Built once and reused across refreshes, so a reload only replaces its data.
        waitingsAdapter = new WaitingsAdapter(this);
        rvFavourites.setLayoutManager(manager);
        rvFavourites.setAdapter(shimmerAdapter);
    }

    private void getWaiting() {
        // Observed with the fragment as owner, so each call's observer lives until the fragment
        // itself is destroyed, not just its view.
        waitingViewModel.getWaiting().observe(this,
                response -> {
                    // Stops the pull-to-refresh spinner on every outcome; on the first load it is
                    // not refreshing and nothing changes.
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);
                    // A failure puts the grid back in place of the shimmer and shows the error.
                    if (response.getThrowable() == null) {
                         // With no throwable, a false status is treated as an empty list: the
                         // no-data view is shown with the noFavourites text.
                         if (response.getStatus()) {
                            noDataView.setVisibility(View.GONE);
                            waitingsAdapter.setFavouritesModels(response.getData());
                            rvFavourites.setAdapter(waitingsAdapter);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            tvNoData.setText(getResources().getString(R.string.noFavourites));
                        }
                    } else {
                        rvFavourites.setAdapter(waitingsAdapter);
                        CustomMethods.messageDialog(parentActivity, response.getThrowable().getMessage());
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow hands over to the activity's own back handling.
        parentActivity.onBackPressed();
    }

    /**
     * Confirms in a dialog, then removes the item from the waiting list for the activity's current
     * shop; only a successful response changes the grid.
     */
    public void removeFromFav(FavouritesModel favouritesModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_cancel_order_confirmation, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // A transparent window background lets only the inflated layout's own shape show around
        // the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogText = view.findViewById(R.id.dialogText);
        // The item name sits between the string resource prefix and a fixed literal suffix.
        dialogText.setText(getResources().getString(R.string.doYouWantToRemove) + favouritesModel.getItemName() + " من الانتظار؟");
        view.findViewById(R.id.cancelBtn).setOnClickListener(view1 -> dialog.cancel());
        view.findViewById(R.id.okBtn).setOnClickListener(view1 -> {
            // The dialog closes before the request goes out; the result arrives later through the
            // observer below.
            dialog.cancel();
            waitingViewModel.removeFromWaiting(favouritesModel.getItemId(), parentActivity.getShop_id()).observe(this, response -> {
                if (response.getThrowable() == null) {
                    if (response.getStatus()) {
                        // A true result from removeItems brings up the no-data view; a throwable
                        // or false status leaves the grid as it was and shows no message.
                        if (waitingsAdapter.removeItems(favouritesModel)) {
                            tvNoData.setText("لا يوجد بيانات");
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        });
        dialog.show();
    }

    public void showItemDetails(int itemId) {
        ProductDetails details = new ProductDetails();
        Bundle bundle = new Bundle();
        // The id travels under the "productId" argument key, and the new fragment is added through
        // the activity's replacer.
        bundle.putInt("productId", itemId);
        details.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(details);
    }
}
