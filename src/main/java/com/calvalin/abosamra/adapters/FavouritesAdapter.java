/*
 * Shows the user's favourite products in a RecyclerView, using the offer row layout, and sends
 * taps back to the owning FavouritesFragment. The fragment supplies the Glide scope and the
 * context for the price text and colours, so its getContext must be non-null whenever rows are
 * bound. Tapping the heart asks the fragment to remove the favourite, and removeItems can then
 * drop the row with an animation and report whether the list is now empty. A tap anywhere else on
 * the row opens the item's details by item id.
 */
package com.calvalin.abosamra.adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.ui.fragments.favourites.FavouritesFragment;
import com.calvalin.abosamra.utils.CustomMethods;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouritesHolder> {
    private FavouritesFragment fragment;
    private List<FavouritesModel> favouritesModels;

    public void setFavouritesModels(List<FavouritesModel> favouritesModels) {
        this.favouritesModels = favouritesModels;
        notifyDataSetChanged();
    }

    public FavouritesAdapter(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FavouritesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavouritesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesHolder holder, int position) {

        FavouritesModel favouritesModel = favouritesModels.get(position);

        Glide.with(fragment)
                .asBitmap()
                .load(favouritesModel.getImage())
                .placeholder(R.drawable.app_logo).into(holder.ivProductImage);

        // The same image is loaded into both image views of the layout.
        Glide.with(fragment)
                .asBitmap()
                .load(favouritesModel.getImage())
                .placeholder(R.drawable.app_logo).into(holder.ivProductImage2);

        holder.tvProductName.setText(favouritesModel.getItemName());

        // requireNonNull throws if the fragment has no context when the row is bound.
        holder.tvProductPrice.setText(CustomMethods.srPrice(Objects.requireNonNull(fragment.getContext()), favouritesModel.getPrice()));

        // Every item in this list is a favourite, so the heart is always tinted red.
        holder.ibAddToFavourites.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorRedFav), PorterDuff.Mode.SRC_IN);


        holder.ibAddToFavourites.setOnClickListener(view -> {
            fragment.removeFromFav(favouritesModel);
        });

        // Listeners are set again on each bind, so they capture the current row's model rather
        // than one from an earlier bind of a reused holder.
        holder.itemView.setOnClickListener(view -> {
            fragment.showItemDetails(favouritesModel.getItemId());
        });

        // The notify button is hidden on every favourite row.
        holder.ib_add_to_noti.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return favouritesModels != null ? favouritesModels.size() : 0;
    }

    /**
     * Removes the item with the given one's item id from the shared list, wherever it stands now,
     * and animates its removal. Returns true only when the list is now empty; with a null list it
     * does nothing and returns false.
     */
    public boolean removeItems(FavouritesModel favouritesModel) {
        boolean listEmpty = false;

        if (favouritesModels != null) {
            for (int position = 0; position < favouritesModels.size(); position++) {
                // Items are matched by item id with equals, so the argument need not be the same
                // object as the one in the list; only the first match is removed.
                if (favouritesModels.get(position).getItemId().equals(favouritesModel.getItemId())) {
                    favouritesModels.remove(position);
                    // Passing the index the item had lets RecyclerView animate the removal of just
                    // that row instead of redrawing the whole list.
                    notifyItemRemoved(position);
                    break;
                }
            }

            if (favouritesModels.size() == 0) {
                listEmpty = true;
            }
        }

        return listEmpty;
    }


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

        FavouritesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Hidden once per holder. INVISIBLE keeps the space of the cart button in the layout,
            // while GONE frees the space of the offer label.
            tvProductOffer.setVisibility(View.GONE);
            ibAddToCart.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * FavouritesAdapter_ViewBinding calls this on clicks of the iv_product_image view it finds in
     * its source view.
     */
    @OnClick(R.id.iv_product_image)
    public void onViewClicked() {
    }
}
