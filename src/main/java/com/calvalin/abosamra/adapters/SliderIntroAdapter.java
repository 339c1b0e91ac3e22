/*
 * Supplies intro pages to an auto image slider. Each page shows the image at getImage_url and the
 * model's note text below it. A tap forwards the model's item id to SliderListener unless the id
 * is null or zero. The list is held by reference, and a null list gives zero pages.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.home.SliderModel;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SliderIntroAdapter extends SliderViewAdapter<SliderIntroAdapter.SliderAdapterVH> {

    private Context context;
    private List<SliderModel> images;
    private SliderListener sliderListener;


    /**
     * This interface has the same shape as SliderAdapter.SliderListener but is a separate type, so
     * a listener must implement this one to be passed here.
     */
    public interface SliderListener {
        void showItem(int productId);
    }

    public SliderIntroAdapter(Context context, List<SliderModel> images, SliderListener sliderListener) {
        this.context = context;
        this.images = images;
        this.sliderListener = sliderListener;
    }


    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

        // The image_slider_intro layout must contain iv_slider, pb_slider and tv_note, because the
        // holder looks up all three.
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider_intro, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        SliderModel model = images.get(position);

        Glide.with(context)
                .asBitmap()
                .load(model.getImage_url())
                .into(viewHolder.imageView);

        viewHolder.itemView.setOnClickListener(view -> {

            // The null test has to run first, since comparing a null id with 0 would unbox it and
            // throw.
            if (model.getItemId()==null){
                return;
            }

            if (model.getItemId()==0){
                return;
            }

            // For example, an id of 7 calls showItem(7), while null or 0 is ignored.
            sliderListener.showItem(model.getItemId());

        });

        // The note is set on every bind because pager holders can be reused for another slide.
        viewHolder.tv_note.setText(model.getNotes());
    }


    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return images==null?0:images.size();
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageView;
        ProgressBar progressBar;
        TextView tv_note;
        SliderAdapterVH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.iv_slider);
            progressBar = itemView.findViewById(R.id.pb_slider);
            tv_note = itemView.findViewById(R.id.tv_note);
            // The progress bar is hidden at creation and is never shown again here.
            progressBar.setVisibility(View.GONE);
        }
    }

}
