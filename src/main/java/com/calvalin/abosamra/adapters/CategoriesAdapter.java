/*
 * Lists categories as image-and-name rows in a RecyclerView and reports taps to a CategoryClick
 * listener. setCategories replaces the list and redraws all rows, and binding only sets the name
 * and starts a Glide image load. Each holder sets its click listener once, at creation, and finds
 * the tapped category by its current adapter position. The tap then passes the category's id,
 * position, name and the row view to the listener.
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
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    private Context context;
    private List<CategoriesModel> categories;

    private CategoryClick categoryClick;

    public void setCategoryClick(CategoryClick categoryClick) {
        this.categoryClick = categoryClick;
    }

    public void setCategories(List<CategoriesModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }


    public CategoriesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context stored in the adapter rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows are bound only after a list is set, since getItemCount reports zero while the list
        // is null.
        CategoriesModel categoriesModel = this.categories.get(position);

        holder.tvCategoryName.setText(categoriesModel.getName());

        Glide.with(context)
                .asBitmap()
                .load(categoriesModel.getImage())
                .placeholder(R.drawable.app_logo).into(holder.ivCategoryImage);

    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category_image)
        ImageView ivCategoryImage;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The position is read at click time, so clicks follow rows that have moved; a row with
            // no position (its data just changed) ignores the tap. A listener must be set before
            // any click, or this throws.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Only the four-argument overload is called here, with the row view as its last
                // argument.
                categoryClick.showSubCats(categories.get(getAdapterPosition()).getId(), getAdapterPosition(), categories.get(getAdapterPosition()).getName(),itemView);
            });
        }
    }

    /**
     * Receives category taps; this adapter never calls the three-argument overload.
     */
    public interface CategoryClick {
        void showSubCats(int subCatId, int position, String subCatName);

        void showSubCats(int subCatId, int position, String subCatName,View transition);
    }
}
