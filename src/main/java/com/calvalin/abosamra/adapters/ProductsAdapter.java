/*
 * Shows products as RecyclerView rows, each with an image, a name, the price of the first unit, a
 * discount, and favourite and notify buttons. setProducts swaps the list and redraws.
 * onBindViewHolder fills a row from its ProductModel and wires click handlers. Those handlers pass
 * the row position, the model and this adapter to the AddToCartInterface, which must be set
 * through setAddToCartInterface before any click. The context must be a MainActivity when the
 * login dialog is needed. The list is shared with the caller, because the adapter keeps the
 * reference.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    private static final String TAG = "ProductsAdapter";
    /**
     * Receives the cart, favourite, notify and open-product actions. It is null until
     * setAddToCartInterface is called, and a click before then throws.
     */
    private AddToCartInterface addToCartInterface;
    /**
     * The adapter holds the caller's list by reference, so clearData empties the caller's list as
     * well.
     */
    private List<ProductModel> productModels;
    private Context context;
    private boolean isBind;

    public void setAddToCartInterface(AddToCartInterface addToCartInterface) {
        this.addToCartInterface = addToCartInterface;
    }

    /**
     * A null list is allowed; getItemCount then reports zero rows.
     */
    public void setProducts(List<ProductModel> mostOrderedItems) {
        productModels = mostOrderedItems;
        notifyDataSetChanged();
    }


    public ProductsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is needed because RecyclerView attaches the row view
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductModel productModel = productModels.get(position);
        // Only the first unit is shown, so a product with an empty unit list throws here.
        ItemsUnitModel selectedUnit = productModel.getNew_arr_units().get(0);

        // The same image is loaded into both image views, and app_logo shows while each load is in
        // progress.
        Glide.with(context)
                .asBitmap()
                .load(productModel.getImg())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivProductImage);
        Glide.with(context)
                .asBitmap()
                .load(productModel.getImg())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivProductImage2);
        holder.tvProductName.setText(productModel.getAbout());
        // The price goes on the first line and the unit name on a second line of the same
        // TextView.
        holder.tvProductPrice.setText(CustomMethods.srPrice(context, selectedUnit.getNew_price()) + "\n" + selectedUnit.getUnit_name());

        // The tint is set on every bind because holders are recycled and may still carry another
        // product's colour.
        if (productModel.getFav())
            holder.ibAddToFavourites.setColorFilter(context.getColor(R.color.colorRedFav));
        else
            holder.ibAddToFavourites.setColorFilter(context.getColor(R.color.colorGray));

        if (productModel.getWaiting()) {
            holder.ib_add_to_noti.setImageResource(R.drawable.ic_notification);
        } else {
            holder.ib_add_to_noti.setImageResource(R.drawable.ic_notifications);

        }

        // The quantity is a String parsed as a double, so non-numeric text throws
        // NumberFormatException. Stock above zero shows the prices and hides the bell; zero or
        // less does the reverse.
        if (Double.parseDouble(productModel.getQuantity()) > 0) {
            holder.ib_add_to_noti.setVisibility(View.GONE);
            holder.tvProductPrice.setVisibility(View.VISIBLE);
            holder.tvOldPrice.setVisibility(View.VISIBLE);
            holder.tvProductOffer.setVisibility(View.VISIBLE);
        } else {
            holder.ib_add_to_noti.setVisibility(View.VISIBLE);
            holder.tvProductPrice.setVisibility(View.GONE);
            holder.tvOldPrice.setVisibility(View.GONE);
            holder.tvProductOffer.setVisibility(View.GONE);
        }

        isBind = true;

        // This check runs after the stock check and can hide the old price and offer again;
        // out-of-stock items stay hidden because the else branch only runs for discounted units
        // in stock.
        if (selectedUnit.getDiscount() == null || selectedUnit.getDiscount().equals("0.00")
                || Double.parseDouble(productModel.getQuantity()) <= 0) {
            holder.tvProductOffer.setVisibility(View.GONE);
            holder.tvOldPrice.setVisibility(View.GONE);
        } else {
            // The old price uses sale_price and is struck through by the ViewHolder constructor.
            // For example, discount "0.00" hides both views, while "5.00" with stock 3 shows both.
            holder.tvProductOffer.setText(CustomMethods.percentage(selectedUnit.getDiscount()));
            holder.tvOldPrice.setText(CustomMethods.srPrice(context, selectedUnit.getSale_price()));
            holder.tvOldPrice.setVisibility(View.VISIBLE);
            holder.tvProductOffer.setVisibility(View.VISIBLE);

        }

        isBind = false;

        holder.ibAddToCart.setOnClickListener(v -> {


            // This check is stricter than the display check above. A quantity of 0.5 shows the
            // price, but tapping add to cart only shows the unavailable toast.
            if (Double.parseDouble(productModel.getQuantity()) >= 1.0)
                addToCartInterface.addToCart(holder.ivProductImage, productModel);
            else
                Toast.makeText(context, "المنتج  غير متوفر حاليا ولا يستطيع العميل طلبه.", Toast.LENGTH_SHORT).show();

        });

        // The spinner is reset to hidden on every bind. Only a logged-in favourite tap shows it
        // again.
        holder.favProgress.setVisibility(View.GONE);
        holder.ibAddToFavourites.setOnClickListener(v -> {
            if (UserData.isLoggedIn(context)) {
                holder.favProgress.setVisibility(View.VISIBLE);
                // Whether to remove or add is decided from the fav flag, read when the click
                // happens.
                if (productModel.getFav()) {
                    addToCartInterface.removeFromFavourites(position, productModel, this);
                } else {
                    addToCartInterface.addToFavourite(position, productModel, this);
                }
            } else {
                // This cast throws ClassCastException if the adapter was built with a context that
                // is not MainActivity.
                CustomMethods.loginDialog((MainActivity) context);
            }

        });

        holder.ib_add_to_noti.setOnClickListener(v -> {
            if (UserData.isLoggedIn(context)) {
                // A tap when the product is already waiting does nothing. Otherwise the icon
                // switches at once to the waiting icon that bind uses, before the callback runs.
                if (!productModel.getWaiting()) {
                    holder.ib_add_to_noti.setImageResource(R.drawable.ic_notification);
                    addToCartInterface.addToNoti(position, productModel, this);

                }
            } else {
                CustomMethods.loginDialog((MainActivity) context);
            }

        });


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return productModels != null ? productModels.size() : 0;
    }

    /**
     * With a null list nothing happens and no redraw is requested.
     */
    public void clearData() {
        if (productModels != null) {
            productModels.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * It is an inner class so its click listener can read the adapter's productModels and
     * addToCartInterface.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_offer)
        TextView tvProductOffer;
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.ivProductImage)
        ImageView ivProductImage2;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.ib_add_to_cart)
        ImageView ibAddToCart;
        @BindView(R.id.ib_add_to_favourites)
        ImageView ibAddToFavourites;
        @BindView(R.id.ib_add_to_noti)
        ImageView ib_add_to_noti;
        @BindView(R.id.favProgress)
        ProgressBar favProgress;
        @BindView(R.id.tvOldPrice)
        TextView tvOldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The OR keeps the existing paint flags and adds strike-through once per holder.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The position is read when the tap happens, so the id belongs to whichever product
            // the holder shows at that moment.
            itemView.setOnClickListener(v ->
                    addToCartInterface.showProduct(productModels.get(getAdapterPosition()).getId()));
        }
    }
}
