/*
 * Lists the items a user is waiting on, one item_waiting row per FavouritesModel. Clicks go back
 * to the owning WaitingFragment: the notify icon asks it to remove the item, and a tap on the row
 * asks it to show the item's details. Once the removal is done, the fragment calls removeItems,
 * which drops the row by item id and reports whether the list is now empty. Price and offer text
 * are hidden on every row.
 */
package com.calvalin.abosamra.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.ui.fragments.waiting.WaitingFragment;
import com.calvalin.abosamra.utils.CustomMethods;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

public class WaitingsAdapter extends RecyclerView.Adapter<WaitingsAdapter.FavouritesHolder> {
    /**
     * Serves as the Glide lifecycle owner, the context source for price formatting and the
     * receiver of row clicks.
     */
    private WaitingFragment fragment;
    /**
     * Null until setFavouritesModels; getItemCount treats null as zero rows.
     */
    private List<FavouritesModel> favouritesModels;

    public void setFavouritesModels(List<FavouritesModel> favouritesModels) {
        this.favouritesModels = favouritesModels;
        notifyDataSetChanged();
    }

    public WaitingsAdapter(WaitingFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FavouritesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waiting, parent, false);
        return new FavouritesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesHolder holder, int position) {
        final FavouritesModel favouritesModel = favouritesModels.get(position);
        //------------- Bind Views ------------------
        Glide.with(fragment)
                .asBitmap()
                .load(favouritesModel.getImage())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivProductImage);

        Glide.with(fragment)
                .asBitmap()
                .load(favouritesModel.getImage())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivProductImage2);
        holder.tvProductName.setText(favouritesModel.getItemName());
        // requireNonNull throws if the fragment has no context at bind time. The price text is
        // still set, even though it is hidden a few lines below.
        holder.tvProductPrice.setText(CustomMethods.srPrice(Objects.requireNonNull(fragment.getContext()), favouritesModel.getPrice()));
        // Every row here is an item already being waited on, so the filled notify icon is set
        // without checking any flag.
        holder.ib_add_to_noti.setImageResource(R.drawable.ic_notification);
        holder.ib_add_to_noti.setOnClickListener(v -> {
            // The fragment calls removeItems with the same item once the backend has removed it.
            fragment.removeFromFav(favouritesModel);
        });

        holder.itemView.setOnClickListener(v -> {
            fragment.showItemDetails(favouritesModel.getItemId());
        });
        // Hidden on each bind as well as in the holder constructor, so a reused row never shows
        // price or offer.
        holder.tvProductPrice.setVisibility(View.GONE);
        holder.tvProductOffer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return favouritesModels != null ? favouritesModels.size() : 0;
    }

    /**
     * Removes the item with the given one's item id, wherever it stands now. Returns true only when
     * the list is then empty, so the caller can show an empty state.
     */
    public boolean removeItems(FavouritesModel favouritesModel) {
        // A null list skips the search and returns false.
        if (favouritesModels != null) {
            for (int position = 0; position < favouritesModels.size(); position++) {
                // Matching is by item id, not by object identity, so a different instance of the
                // same item still matches; only the first match is removed.
                if (favouritesModels.get(position).getItemId().equals(favouritesModel.getItemId())) {
                    favouritesModels.remove(position);
                    // Uses the index where the item stands now, so the removal animates the right
                    // row. For example, removing index 1 of three leaves two rows and returns
                    // false.
                    notifyItemRemoved(position);
                    break;
                }
            }
            // An already empty list with no match also returns true.
            if (favouritesModels.size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Attached to iv_product_image by WaitingsAdapter_ViewBinding; the body is empty, so that
     * click does nothing here.
     */
    @OnClick(R.id.iv_product_image)
    public void onViewClicked() {
    }

    /**
     * Holds one waiting row's views, filled by ButterKnife.bind from the generated binding.
     */
    static class FavouritesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.ivProductImage)
        ImageView ivProductImage2;
        @BindView(R.id.tv_product_offer)
        TextView tvProductOffer;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.ib_add_to_cart)
        ImageView ibAddToCart;
        @BindView(R.id.ib_add_to_favourites)
        ImageView ibAddToFavourites;

        @BindView(R.id.ib_add_to_noti)
        ImageView ib_add_to_noti;

        //ViewHolder class that holds all the views and references
        FavouritesHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Done once per holder when it is created; the offer is also hidden again on each
            // bind.
            tvProductOffer.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the cart icon's space in the layout.
            ibAddToCart.setVisibility(View.INVISIBLE);
        }
    }
}
