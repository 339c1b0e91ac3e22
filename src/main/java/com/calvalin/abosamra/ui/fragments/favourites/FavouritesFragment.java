/*
 * Shows the user's favourite items in a two-column grid that starts with shimmer placeholders and
 * then shows the loaded items, and lets the user remove an item after confirming. onCreateView
 * binds the views and sets up FavouritesViewModel with the user's auth model and the cart repo. It
 * then watches the cart count for the badge, builds the grid and starts loading. Loading and
 * removal both return LiveData from the view model, and the fragment reacts by swapping adapters,
 * toggling the no-data view or showing an error dialog.
 */
package com.calvalin.abosamra.ui.fragments.favourites;

import android.annotation.SuppressLint;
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
import com.calvalin.abosamra.adapters.FavouritesAdapter;
import com.calvalin.abosamra.adapters.ShimmerAdapter;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;

public class FavouritesFragment extends Fragment {
    private static final String TAG = "FavouritesFragment";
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

    /**
     * Set by casting getActivity() to MainActivity, so the fragment must be hosted by MainActivity
     * or onCreateView throws ClassCastException; it also supplies the shop id, back handling and
     * fragment replacer.
     */
    private MainActivity parentActivity;

    private FavouritesViewModel favouritesViewModel;
    private FavouritesAdapter favouritesAdapter;
    /**
     * Placeholder adapter shown while a load is in flight; favouritesAdapter replaces it once data
     * arrives or a load fails.
     */
    private ShimmerAdapter shimmerAdapter;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    public FavouritesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        unbinder = ButterKnife.bind(this, view);

        parentActivity = (MainActivity) getActivity();
        favouritesViewModel = new ViewModelProvider(this)
                .get(FavouritesViewModel.class);
        // setRequestModel and initCartRepo must run before allFavourites, removeFavourite or
        // cartItemsCount, since the repos those read stay null until set.
        favouritesViewModel.setRequestModel(UserData.userAuth(parentActivity));
        favouritesViewModel.initCartRepo(parentActivity);
        tvTitle.setText(getResources().getString(R.string.favourites));
        ivCart.setVisibility(View.VISIBLE);
        tvCartBadge.setVisibility(View.VISIBLE);

        // Observed with the view's lifecycle, so a recreated view does not add a second observer.
        favouritesViewModel.cartItemsCount().observe(getViewLifecycleOwner(), val ->
                tvCartBadge.setText(String.valueOf(val)));

        setRecyclerView();
        getFavourites();

        // Pull-to-refresh shows the shimmer again before reloading, so the old list is hidden
        // until the new answer arrives.
        swipeRefresh.setOnRefreshListener(
                () -> {
                    rvFavourites.setAdapter(shimmerAdapter);
                    getFavourites();
                }
        );


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the back-arrow listener set up by bind.
        unbinder.unbind();
    }

    private void setRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(parentActivity, 2);
        // Eight placeholder cells of shimmer_item_offer fill four rows of the two-column grid
        // while loading.
        shimmerAdapter = new ShimmerAdapter(R.layout.shimmer_item_offer, 8);
        favouritesAdapter = new FavouritesAdapter(this);

        rvFavourites.setLayoutManager(manager);
        rvFavourites.setAdapter(shimmerAdapter);

    }

    private void getFavourites() {
        favouritesViewModel.allFavourites().observe(this, response -> {
            // The spinner is stopped on every answer, whether it is a success, an empty result or
            // a failure.
            if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);

            // A failure puts the grid back in place of the shimmer and shows the error.
            if (response.getThrowable() == null) {
                // A false status without a throwable counts as no favourites, so the no-data view
                // is shown with the no-favourites text.
                if (response.getStatus()) {
                    noDataView.setVisibility(View.GONE);
                    favouritesAdapter.setFavouritesModels(response.getData());
                    rvFavourites.setAdapter(favouritesAdapter);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    tvNoData.setText(getResources().getString(R.string.noFavourites));
                }
            } else {
                rvFavourites.setAdapter(favouritesAdapter);
                CustomMethods.messageDialog(parentActivity, response.getThrowable().getMessage());
            }
        });

    }


    /**
     * Asks before removing; once the backend answers, the adapter finds the item wherever it stands
     * then (another removal or a refresh may have moved it).
     */
    public void removeFromFav(FavouritesModel favouritesModel) {
        // Confirmation reuses the cancel-order dialog layout with its own text, and the
        // transparent window background lets that layout draw its own background instead of the
        // default dialog frame.
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        @SuppressLint({"NewApi", "LocalSuppress"}) View view = parentActivity.getLayoutInflater().inflate(
                R.layout.dialog_cancel_order_confirmation,
                null
        );
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogText = view.findViewById(R.id.dialogText);
        dialogText.setText(getResources().getString(R.string.doYouWantToRemove) + favouritesModel.getItemName() + " من المفضلة؟");

        view.findViewById(R.id.cancelBtn).setOnClickListener(view1 -> alertDialog.cancel());
        view.findViewById(R.id.okBtn).setOnClickListener(view1 -> {
            // The dialog closes before the request starts; the adapter changes only when the
            // response has no throwable and a true status, so a failed removal leaves the list as
            // it was and shows no message.
            alertDialog.cancel();
            favouritesViewModel.removeFavourite(favouritesModel.getItemId(), parentActivity.getShop_id()).observe(this, response -> {
                if (response.getThrowable() == null && response.getStatus()) {
                    // A true result from removeItems switches the screen to the no-data view.
                    if (favouritesAdapter.removeItems(favouritesModel)) {
                        tvNoData.setText(getResources().getString(R.string.noFavourites));
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
        alertDialog.show();
    }

    /**
     * The toolbar back arrow defers to the activity's back handling.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        parentActivity.onBackPressed();
    }

    /**
     * Opens product details for the tapped item, passing its id in the arguments bundle.
     */
    public void showItemDetails(int itemId) {
        ProductDetails productDetails = new ProductDetails();
        Bundle bundle = new Bundle();
        bundle.putInt("productId",itemId);
        productDetails.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(productDetails);
    }
}
