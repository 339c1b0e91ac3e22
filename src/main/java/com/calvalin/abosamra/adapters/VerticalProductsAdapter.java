/*
 * Shows a list of products as rows of the item_product_vertical layout. setLatestItems swaps in a
 * new list and redraws every row. onBindViewHolder fills each row from its ProductModel and the
 * first entry of its unit list, and wires the cart, favourite, image and notify clicks to the
 * AddToCartInterface. The stock quantity, parsed from a string, decides whether the price or the
 * notify icon shows and whether a cart add is allowed. Favourite and notify actions need a
 * logged-in user; otherwise a login dialog opens on the context, which must then be a
 * MainActivity.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.AddToCartInterface;
import com.calvalin.abosamra.utils.CustomMethods;
import com.bumptech.glide.Glide;

import java.util.List;

public class VerticalProductsAdapter extends RecyclerView.Adapter<VerticalProductsAdapter.ViewHolder> {
    /**
     * Used for inflating, image loading, colours, toasts and the login dialog.
     */
    private Context context;
    /**
     * Null until setLatestItems is called; getItemCount then reports zero rows.
     */
    private List<ProductModel> latestItems;
    /**
     * Not set by the constructor; the cart, favourite, image and notify clicks call it without a
     * null check, so it must be set before rows can be clicked.
     */
    private AddToCartInterface addToCartInterface;

    public void setLatestItems(List<ProductModel> latestItems) {
        this.latestItems = latestItems;
        // The whole list is redrawn because no difference between the old and new lists is
        // computed.
        notifyDataSetChanged();
    }

    public void setAddToCartInterface(AddToCartInterface addToCartInterface) {
        this.addToCartInterface = addToCartInterface;
    }
    public VerticalProductsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VerticalProductsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_vertical, parent, false);
        return new VerticalProductsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalProductsAdapter.ViewHolder holder, int position) {
        final ProductModel homeModel = this.latestItems.get(position);
        // Only the first unit is shown, so every product needs at least one unit or this get
        // throws.
        final ItemsUnitModel itemsUnitModel = homeModel.getNew_arr_units().get(0);

        holder.tvProductName.setText(homeModel.getAbout());
        holder.tvProductDetails.setText(homeModel.getDetails());
        // The price is formatted by srPrice, then padded with spaces and followed by the unit
        // name.
        holder.tvProductPrice.setText(CustomMethods.srPrice(context, itemsUnitModel.getNew_price()) + "         " + itemsUnitModel.getUnit_name());

        Glide.with(context)
                .asBitmap()
                .load(homeModel.getImg())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivProductImage);

        Glide.with(context)
                .asBitmap()
                .load(homeModel.getImg())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivProductImage2);

        // Both branches set a colour because holders are reused; without the else, a recycled row
        // could keep the red favourite tint.
        if (homeModel.getFav()) {
            holder.ibAddToFavourite.setColorFilter(context.getColor(R.color.colorRedFav));
        } else {
            holder.ibAddToFavourite.setColorFilter(context.getColor(R.color.colorGray));
        }

        holder.ibAddToCart.setOnClickListener(v -> {
            // The quantity string is parsed on each click, so a non-numeric value throws here; a
            // value such as "0.5" fails the at-least-one test and shows the unavailable toast.
            if (Double.parseDouble(homeModel.getQuantity()) >= 1) {
                addToCartInterface.addToCart(holder.ivProductImage, homeModel);
            } else {
                Toast.makeText(context, "المنتج غير متوفر الآن.", Toast.LENGTH_SHORT).show();
            }
        });

        // Hidden on every bind so a reused row does not keep a spinner from an earlier favourite
        // request.
        holder.favProgress.setVisibility(View.GONE);
        holder.ibAddToFavourite.setOnClickListener(v -> {
            if (UserData.isLoggedIn(context)) {
                holder.favProgress.setVisibility(View.VISIBLE);
                // The current favourite flag picks remove or add; the spinner shown above stays
                // visible until something else hides it or the row is bound again.
                if (homeModel.getFav()) {
                    this.addToCartInterface.removeFromFavourites(position, homeModel, this);
                } else {
                    this.addToCartInterface.addToFavourite(position, homeModel, this);
                }
            } else {
                CustomMethods.loginDialog((MainActivity) context);
            }
        });
        holder.ivProductImage2.setOnClickListener(v -> {
            addToCartInterface.showProduct(homeModel.getId());
        });

        // The icon is chosen from the waiting flag on each bind, again because holders are reused.
        if (homeModel.getWaiting()) {
            holder.ib_add_to_noti.setImageResource(R.drawable.ic_notification);
        } else {
            holder.ib_add_to_noti.setImageResource(R.drawable.ic_notifications);
        }

        // In stock means above zero here but at least one for the cart check, so a quantity of 0.5
        // shows a price and hides the notify icon, yet refuses the cart add.
        if (Double.parseDouble(homeModel.getQuantity()) > 0) {
            holder.ib_add_to_noti.setVisibility(View.GONE);
            holder.tvProductPrice.setVisibility(View.VISIBLE);
        } else {
            holder.ib_add_to_noti.setVisibility(View.VISIBLE);
            holder.tvProductPrice.setVisibility(View.GONE);
        }

        holder.ib_add_to_noti.setOnClickListener(v -> {
            if (UserData.isLoggedIn(context)) {
                // A product already being waited on ignores the click; otherwise the icon switches
                // at once, before the callback has done anything.
                if (!homeModel.getWaiting()) {
                    holder.ib_add_to_noti.setImageResource(R.drawable.ic_notification);
                    this.addToCartInterface.addToNoti(position, homeModel, this);
                }
            } else {
                CustomMethods.loginDialog((MainActivity) context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return latestItems != null ? latestItems.size() : 0;
    }

    /**
     * Holds a row's views; its fields are filled by the generated binding through
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.iv_product_image2)
        ImageView ivProductImage2;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tv_product_details)
        TextView tvProductDetails;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.ib_add_to_cart)
        LinearLayout ibAddToCart;
        @BindView(R.id.ib_add_to_favourite)
        ImageView ibAddToFavourite;
        @BindView(R.id.favProgress)
        ProgressBar favProgress;
        @BindView(R.id.ib_add_to_noti)
        ImageView ib_add_to_noti;

        //ViewHolder class that holds all the views and references
        ViewHolder(View view) {
            super(view);
            // Looks up the matching generated binding for this holder and fills every annotated
            // field from the row.
            ButterKnife.bind(this, view);
        }
    }
}
