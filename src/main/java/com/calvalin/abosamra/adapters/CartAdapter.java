/*
 * Shows the cart's products as rows in a RecyclerView and passes the user's edits to an
 * InCartEvents listener. Each product carries its units as a JSON string, which is parsed with
 * Gson whenever the row is bound; the selected unit decides the shown price, discount and line
 * total. The notes field, delete and quantity buttons and the unit spinner all either write to the
 * ProductModel or call the listener. The owner must therefore call setInCartEvents before the user
 * touches a row, and setProductModelsList to supply the data.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.fragments.cart_fragment.InCartEvents;
import com.calvalin.abosamra.utils.CustomMethods;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartHolder> {
    /**
     * Null until setProductModelsList is called, and getItemCount reports zero rows until then.
     * The list is held by reference as given.
     */
    private List<ProductModel> productModelsList;
    private Context context;
    private InCartEvents inCartEvents;
    private static final String TAG = "CartAdapter";

    public CartAdapter(Context context) {
        this.context = context;
    }

    public void setInCartEvents(InCartEvents inCartEvents) {
        this.inCartEvents = inCartEvents;
    }

    public void setProductModelsList(List<ProductModel> productModelsList) {
        this.productModelsList = productModelsList;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_in_cart, parent, false);
        return new CartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartHolder holder, int position) {

        // Units are parsed again on every bind, so each bind gets its own list, which the
        // listeners below capture together with this productModel.
        ProductModel productModel = productModelsList.get(position);
        List<ItemsUnitModel> itemUnits = new Gson().fromJson(productModel.getUnitsList(), new TypeToken<List<ItemsUnitModel>>() {
        }.getType());

        holder.tvProductName.setText(productModel.getItemName());
        holder.tvProductQuantity.setText(String.valueOf(productModel.getCartQuantity()));
        if (productModel.getNotes() != null) {
            holder.etNotes.setText(productModel.getNotes());
        } else {
            holder.etNotes.setText("");
        }

        double price;

        // The selected unit position must be a valid index into itemUnits. A unit counts as
        // discounted only when its discount string is non-null and not exactly "0.00", so "0"
        // still takes this branch. Example: discount "5.00", sale price "50" and new price "45"
        // show 50 struck through, 45 as the price, and use 45 for the total.
        if (itemUnits.get(productModel.getSelectedUnitPosition()).getDiscount() != null && !itemUnits.get(productModel.getSelectedUnitPosition()).getDiscount().equals("0.00")) {
            holder.tvProductOldPrice.setVisibility(View.VISIBLE);
            holder.tvProductOldPrice.setText(CustomMethods.srPrice(context, itemUnits.get(productModel.getSelectedUnitPosition()).getSale_price()));
            holder.tvProductPrice.setText(CustomMethods.srPrice(context, String.valueOf(itemUnits.get(productModel.getSelectedUnitPosition()).getNew_price())));
            price = Double.parseDouble(itemUnits.get(productModel.getSelectedUnitPosition()).getNew_price());
            holder.tv_product_offer.setVisibility(View.VISIBLE);
            holder.tv_product_offer.setText(itemUnits.get(productModel.getSelectedUnitPosition()).getDiscount());
        } else {
            holder.tvProductOldPrice.setVisibility(View.GONE);
            holder.tvProductPrice.setText(CustomMethods.srPrice(context, String.valueOf(itemUnits.get(productModel.getSelectedUnitPosition()).getSale_price())));
            price = Double.parseDouble(itemUnits.get(productModel.getSelectedUnitPosition()).getSale_price());
            holder.tv_product_offer.setVisibility(View.GONE);
        }

        // Notes are saved when the field loses focus, not on each keystroke. The trimmed text is
        // stored, or null when only whitespace remains, and updateNotes is called in either case.
        holder.etNotes.setOnFocusChangeListener((view, hasFocus) -> {

            if (!hasFocus) {

                if (!holder.etNotes.getText().toString().trim().isEmpty()) {
                    productModel.setNotes(holder.etNotes.getText().toString().trim());
                } else {
                    productModel.setNotes(null);
                }
                inCartEvents.updateNotes(productModel);
            }
        });

        // The line total is the unit price times the cart quantity, both parsed from strings. For
        // example, price 45 with quantity "3" gives 135.0 before formatting. A non-numeric
        // quantity throws NumberFormatException.
        holder.tvTotal.setText(CustomMethods.srPrice(context, String.valueOf(price * Double.parseDouble(productModel.getCartQuantity()))));

        // The app logo is shown in the row's image view until the product image has loaded.
        Glide.with(context)
                .asBitmap()
                .load(productModel.getImg())
                .placeholder(R.drawable.app_logo).into(holder.ivProductImage);

        holder.ivDelete.setOnClickListener(view -> inCartEvents.removeItem(productModel));

        // Increasing is allowed only while the available quantity of the unit currently selected
        // in the spinner is above the cart quantity. For example, with 5 available and "5" in the
        // cart, a toast shows the available quantity and unit name instead of calling
        // increaseQuantity.
        holder.ivIncreaseQuantity.setOnClickListener(view -> {

            if (((itemUnits.get(holder.unitsSpinner.getSelectedItemPosition())).getQuantity() > Double.parseDouble(productModel.getCartQuantity()))) {
                inCartEvents.increaseQuantity(productModel);
            } else {
                Toast.makeText(context, "الكمية المتاحة " + itemUnits.get(holder.unitsSpinner.getSelectedItemPosition()).getQuantity() + " " + itemUnits.get(holder.unitsSpinner.getSelectedItemPosition()).getUnit_name(), Toast.LENGTH_SHORT).show();
            }
        });
        // Decreasing is passed straight to the listener, with no lower-bound check in this
        // adapter.
        holder.ivDecreaseQuantity.setOnClickListener(view -> inCartEvents.decreaseQuantity(productModel));


        // The spinner labels each unit with the model's toString, as ArrayAdapter does for plain
        // objects.
        ArrayAdapter<ItemsUnitModel> adapter = new ArrayAdapter<>(context, R.layout.custom_spinner_text, itemUnits);
        holder.unitsSpinner.setAdapter(adapter);

        // A rebound row's spinner still holds its previous line's listener, so that is cleared
        // first. The selection is set before this line's listener is attached. When the listener
        // fires for this position, the guard below makes it a no-op.
        holder.unitsSpinner.setOnItemSelectedListener(null);
        holder.unitsSpinner.setSelection(productModel.getSelectedUnitPosition());

        holder.unitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching units caps the cart quantity at the new unit's available quantity. The
                // price and total are then recomputed from the unit's new (discounted) price, as the
                // row and the cart's totals show it.
                if (position != productModel.getSelectedUnitPosition()) {
                    // For example, a cart quantity of 8 with a new unit holding 5 lowers the cart
                    // quantity to 5 before the total is computed.
                    if (Double.parseDouble(productModel.getCartQuantity()) > itemUnits.get(position).getQuantity()) {
                        productModel.setCartQuantity(String.valueOf(itemUnits.get(position).getQuantity()));
                    }
                    productModel.setSelectedUnitId(itemUnits.get(position).getUnit_id());
                    productModel.setSelectedUnitPrice(Double.parseDouble(itemUnits.get(position).getNew_price()));
                    productModel.setTotalPrice(String.valueOf((Double.parseDouble(itemUnits.get(position).getNew_price()) * Double.parseDouble(productModel.getCartQuantity()))));
                    // The model is updated before the listener runs, so the listener sees the
                    // capped quantity, new unit id, price and total.
                    inCartEvents.changeUnit(productModel, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return productModelsList != null ? productModelsList.size() : 0;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields by id in the constructor.
     */
    static class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_product_old_price)
        TextView tvProductOldPrice;
        @BindView(R.id.tv_product_offer)
        TextView tv_product_offer;
        @BindView(R.id.etNotes)
        TextView etNotes;
        @BindView(R.id.iv_decrease_quantity)
        ImageView ivIncreaseQuantity;
        @BindView(R.id.iv_increase_quantity)
        ImageView ivDecreaseQuantity;
        @BindView(R.id.tv_product_quantity)
        TextView tvProductQuantity;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.unitsSpinner)
        Spinner unitsSpinner;

        public CartHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The strike-through flag is set once per holder and stays when the holder is rebound,
            // so onBindViewHolder only toggles the old price's visibility.
            tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
