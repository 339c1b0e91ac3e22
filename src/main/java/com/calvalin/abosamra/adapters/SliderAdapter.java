/*
 * Supplies pages to an auto image slider from a list of SliderModel. Each page shows the model's
 * getSrc image, loaded with Glide. A tap forwards the model's item id to SliderListener, unless
 * that id is null or zero. The list is held by reference, and a null list gives zero pages.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.home.SliderModel;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {



    private Context context;
   private List<SliderModel> images;
    private SliderListener sliderListener;


    /**
     * Called with the item id of a tapped slide that has a usable id.
     */
    public interface SliderListener {
        void showItem(int productId);
    }

    public SliderAdapter(Context context, List<SliderModel> images, SliderListener sliderListener) {
        this.context = context;
        this.images = images;
        this.sliderListener = sliderListener;
    }


    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

        // The inflater uses the adapter's context rather than the parent's.
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

       SliderModel model = images.get(position);

        Glide.with(context)
                .asBitmap()
                .load(model.getSrc())
                .into(viewHolder.imageView);

        viewHolder.itemView.setOnClickListener(view -> {

            // The null test must come before the comparison with 0, because that comparison
            // unboxes the id and would throw NullPointerException on null.
            if (model.getItemId()==null){
                return;
            }

            if (model.getItemId()==0){
                return;
            }

            // For example, an item id of 12 calls showItem(12), while 0 or null does nothing.
            sliderListener.showItem(model.getItemId());

        });
    }


    @Override
    public int getCount() {
        return images==null?0:images.size();
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageView;
        ProgressBar progressBar;
        SliderAdapterVH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.iv_slider);
            progressBar = itemView.findViewById(R.id.pb_slider);
            // The progress bar is hidden at creation, and this adapter never shows it.
            progressBar.setVisibility(View.GONE);
        }
    }

}
