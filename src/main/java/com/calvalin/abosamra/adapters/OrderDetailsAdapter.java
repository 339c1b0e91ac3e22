/*
 * Lists the products of one order, one item_order_details row per OrderProductsModel, showing
 * name, price, quantity, total, unit and optional notes. The list starts unset. setProductsModels
 * replaces it instead of appending to it, then redraws every row.
 */
package com.calvalin.abosamra.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.order_details_response.OrderProductsModel;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsHolder> {

    /**
     * Stays null until setProductsModels is first called, and getItemCount reports 0 in that
     * state, so no row is bound.
     */
    private List<OrderProductsModel> productsModels;

    /**
     * Keeps the passed list itself, and passing null empties the view again because the count then
     * drops to 0.
     */
    public void setProductsModels(List<OrderProductsModel> productsModels) {
        this.productsModels = productsModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderDetailsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsHolder holder, int position) {
        final OrderProductsModel model = productsModels.get(position);
        holder.tvProductName.setText(model.getName());
        holder.tvProductPrice.setText(model.getPrice());
        holder.tvProductQuantity.setText(model.getQuantity());
        holder.tvProductTotal.setText(model.getTotal());
        // A null unit shows "-", which also replaces any unit text left over from a recycled row.
        holder.tvUnit.setText(model.getUnit() != null ? model.getUnit() : "-");

        // Notes are hidden when null or empty and shown otherwise. Setting the visibility in both
        // branches stops a recycled row from showing an earlier item's notes or hiding this item's
        // notes.
        if(model.getItem_notes() == null || model.getItem_notes().equals("")){
            holder.tvNotes.setVisibility(View.GONE);
        }else{
            holder.tvNotes.setVisibility(View.VISIBLE);
            holder.tvNotes.setText(model.getItem_notes());
        }

    }

    @Override
    public int getItemCount() {
        return productsModels != null ? productsModels.size() : 0;
    }

    static class OrderDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProductName)
        TextView tvProductName;

        @BindView(R.id.tvProductQuantity)
        TextView tvProductQuantity;

        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        @BindView(R.id.tvProductTotal)
        TextView tvProductTotal;

        @BindView(R.id.tvUnit)
        TextView tvUnit;

        @BindView(R.id.tvNotes)
        TextView tvNotes;

        OrderDetailsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
