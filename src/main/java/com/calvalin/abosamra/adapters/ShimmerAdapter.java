/*
 * Fills a RecyclerView with a fixed number of copies of one layout and binds no data to them. The
 * layout id and the row count both come from the constructor.
 */
package com.calvalin.abosamra.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerAdapter extends RecyclerView.Adapter<ShimmerAdapter.ShimmerHolder> {

    /**
     * source is a layout resource id inflated for each row, and size is the row count returned by
     * getItemCount.
     */
    private int source, size;


    public ShimmerAdapter(int source, int size) {
        this.source = source;
        this.size = size;
    }

    @Override
    public ShimmerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShimmerHolder(LayoutInflater.from(parent.getContext()).inflate(source, parent, false));
    }

    /**
     * Nothing is bound, so every row shows its layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(ShimmerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return size;
    }


    static class ShimmerHolder extends RecyclerView.ViewHolder {

        ShimmerHolder(View itemView) {
            super(itemView);

        }
    }
}
