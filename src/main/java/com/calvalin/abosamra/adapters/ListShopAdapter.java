/*
 * Shows shops in a RecyclerView, one inflated item_home_shops row per Datum, with the shop's name,
 * its address and an image loaded by Glide. Callers feed rows through setShops and clearData, and
 * each of these redraws every row. Tapping a row hands its Datum to the registered ShopClick.
 * ViewHolder relies on ButterKnife to fill its view fields when it is created.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.list_shop.Datum;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of Datum items; the list only grows through setShops until clearData
 * empties it.
 */
public class ListShopAdapter extends RecyclerView.Adapter<ListShopAdapter.ViewHolder> {

    /**
     * Callback a screen registers through setShopClick to learn which shop row was tapped.
     */
    public interface ShopClick {
        void listClick(Datum shop);
    }

    private Context context;
    private ShopClick shopClick;

    public void setShopClick(ShopClick shopClick) {
        this.shopClick = shopClick;
    }

    private List<Datum> shops = new ArrayList<>();

    /**
     * Appends the given items after the existing ones instead of replacing them, so two calls with
     * 10 items each leave 20 rows.
     */
    public void setShops(List<Datum> shops) {
        this.shops.addAll(shops);
        notifyDataSetChanged();
    }

    public void clearData() {
        shops.clear();
        notifyDataSetChanged();
    }

    public ListShopAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_shops, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum shop = shops.get(position);
        holder.tvCategoryName.setText(shop.getPharmacy_name());
        holder.tvcatAddress.setText(shop.getAddress());
        // A tap calls shopClick directly, so a listener has to be set before rows can be tapped.
        holder.itemView.setOnClickListener(v ->
        {
            shopClick.listClick(shop);
        });
        // Glide shows app_logo until the image at getOut_link has loaded, then draws that image
        // into the row's image view.
        Glide.with(context).asBitmap().load(shop.getOut_link()).placeholder(R.drawable.app_logo).into(holder.ivCategoryImage);
    }

    @Override
    public int getItemCount() {
        return shops != null ? shops.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category_image)
        ImageView ivCategoryImage;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        @BindView(R.id.tv_category_address)
        TextView tvcatAddress;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
