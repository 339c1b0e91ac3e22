/*
 * Shows a list of categories, each with an image, a name and a nested list of its subcategories.
 * onBindViewHolder builds a fresh AllCatsSubAdapter for every row and passes itself as that
 * adapter's click listener. A tap on a subcategory therefore comes back through onSubClick and is
 * passed on to the Clicks listener given to the constructor.
 */
package com.calvalin.abosamra.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.databinding.ItemAllCatBinding;
import com.calvalin.abosamra.models.all_cats.Datum;
import com.calvalin.abosamra.models.all_cats.Subcategory;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllCatsAdapter extends RecyclerView.Adapter<AllCatsAdapter.holder> implements AllCatsSubAdapter.Clicks {

    /**
     * Replaced as a whole by setData, which keeps the caller's list itself; getItemCount treats
     * null as empty.
     */
    public List<Datum> data = new ArrayList<>();
    Clicks clicks;
    Activity activity;

    public AllCatsAdapter(Clicks clicks, Activity activity) {
        this.clicks = clicks;
        this.activity = activity;
    }

    public void setData(List<Datum> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemAllCatBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_all_cat, parent, false);
        return new holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        Datum model = data.get(position);

        Glide.with(activity).asBitmap().load(model.getImage()).placeholder(R.drawable.app_logo).into(holder.binding.imgCat);
        holder.binding.tvName.setText(model.getName());
        // Removes any child views left in tagGroup, which a recycled row may still hold from an
        // earlier bind.
        holder.binding.tagGroup.removeAllViews();

        // A category without subcategories is shown as its own single subcategory
        if ( model.getSubcategory().isEmpty() ) {
            Subcategory allCatsModel = new Subcategory();
            allCatsModel.setName(model.getName());
            allCatsModel.setId(model.getId());
            // The singleton list is stored back in the Datum, so later binds of this row find it
            // non-empty and skip this branch; getSubcategory must not return null here.
            model.setSubcategory(Collections.singletonList(allCatsModel));
        }
        AllCatsSubAdapter subAdapter = new AllCatsSubAdapter(this,activity);
        subAdapter.setData(model.getSubcategory(),model.getName());
        holder.binding.tagGroup.setAdapter(subAdapter);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onSubClick(Subcategory datum, int position, String nameCat) {
        // Passes the values on unchanged, so position is already 1-based.
        clicks.onClick(datum,position,nameCat);
    }

    public interface Clicks{
        void onClick(Subcategory datum,int position,String nameCat);
    }

    public class holder extends RecyclerView.ViewHolder {

        ItemAllCatBinding binding;

        public holder(ItemAllCatBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

    }
}
