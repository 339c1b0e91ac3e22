/*
 * Shows the subcategories of one category and reports taps on them. setData stores the list
 * together with the category's name. Each click sends the tapped Subcategory, its position and
 * that name to the Clicks listener, such as AllCatsAdapter.
 */
package com.calvalin.abosamra.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.databinding.ItemAllCatSubBinding;
import com.calvalin.abosamra.models.all_cats.Subcategory;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AllCatsSubAdapter extends RecyclerView.Adapter<AllCatsSubAdapter.holder> {
    private static final String TAG = "AllCatsSubAdapter";

    public List<Subcategory> data = new ArrayList<>();
    Clicks clicks;
    Activity activity;
    /**
     * Category name set with the list in setData and sent back unchanged with every click.
     */
    String name;

    public AllCatsSubAdapter(Clicks clicks, Activity activity) {
        this.clicks = clicks;
        this.activity = activity;
    }

    public void setData(List<Subcategory> data,String name) {
        this.data = data;
        this.name = name;
        // Rebinds every row, which also replaces the click listeners and their captured positions.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemAllCatSubBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_all_cat_sub, parent, false);
        return new holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        Subcategory model = data.get(position);

        Glide.with(activity).asBitmap().load(model.getImage()).placeholder(R.drawable.app_logo).into(holder.binding.imgCat);
        holder.binding.tvName.setText(model.getName());

        // Reported positions are 1-based
        holder.itemView.setOnClickListener(v -> {
            // The listener captures position at bind time, so the third row reports 3; the three
            // log lines run after the callback returns.
            clicks.onSubClick(model,position+1,name);
            Log.d(TAG, "onBindViewHolder:getId "+model.getId());
            Log.d(TAG, "onBindViewHolder:getCategoryId "+model.getCategoryId());
            Log.d(TAG, "onBindViewHolder:position "+(position+1));
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    public interface Clicks{
        void onSubClick(Subcategory datum,int position,String name);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach imgCat and tvName directly.
     */
    public class holder extends RecyclerView.ViewHolder {

        ItemAllCatSubBinding binding;

        public holder(ItemAllCatSubBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

    }
}
