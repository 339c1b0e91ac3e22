/*
 * Full-screen preview of one image whose URL arrives in the "imageUrl" argument. Glide downloads
 * it as a Bitmap and passes it to a SubsamplingScaleImageView, which supports zoom and pan. Only
 * after the bitmap is ready does tapping the image fade the close button in or out. The close
 * button asks the host activity to go back, which removes the preview.
 */
package com.calvalin.abosamra.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImagePreviewFragment extends Fragment {
    private String image;
    private static final String TAG = "ImagePreviewFragment";



    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        // A missing "imageUrl" key falls back to an empty string; getArguments must not be null
        // here.
        image = getArguments().getString("imageUrl", "");
        // Binding comes before the Glide call so that imageView and ivClose already exist when
        // onResourceReady uses them.
        ButterKnife.bind(this, view);
        Glide.with(this)
                .asBitmap()
                .load(image)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImage(ImageSource.bitmap(resource));
                        imageView.setOnClickListener(v -> {
                            // Only VISIBLE and INVISIBLE are toggled; a button in the GONE state
                            // is left unchanged by taps.
                            if (ivClose.getVisibility() == View.INVISIBLE) {
                                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_back_button);
                                ivClose.startAnimation(anim);
                                ivClose.setVisibility(View.VISIBLE);

                            } else if (ivClose.getVisibility() == View.VISIBLE) {
                                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_back_button);
                                ivClose.startAnimation(anim);
                                ivClose.setVisibility(View.INVISIBLE);

                            }
                        });
                    }


                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        return view;
    }


    /**
     * Closing goes through the activity's Back handling rather than removing the fragment
     * directly.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
