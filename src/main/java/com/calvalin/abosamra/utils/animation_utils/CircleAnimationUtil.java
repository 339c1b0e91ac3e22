/*
 * "Fly to cart" animation: a round copy of the target view (an ImageView showing the target's
 * drawable, or a snapshot of the view when it has none) is laid over the activity's decor view at
 * the target's place, moves to the centre of the destination view while shrinking to its size,
 * and is removed when the animation ends. The listener gets the animator's callbacks; its
 * onAnimationEnd runs after the copy is gone.
 *
 * Usage, chained: new CircleAnimationUtil().attachActivity(activity).setTargetView(image)
 *         .setMoveDuration(500).setDestView(cartIcon).setAnimationListener(listener)
 *         .startAnimation();
 */
package com.calvalin.abosamra.utils.animation_utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CircleAnimationUtil {

    private static final int DEFAULT_DURATION = 1000;

    private Activity activity;
    private View targetView;
    private View destView;
    private int moveDuration = DEFAULT_DURATION;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        this.destView = view;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        this.moveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
        return this;
    }

    /**
     * Starts the flight. When there is nothing to fly (no activity, no views, or a target that is
     * not laid out yet) the listener still gets its start and end callbacks, with no copy shown.
     */
    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        ImageView copy = null;
        ViewGroup decorView = null;

        int width = targetView != null ? targetView.getWidth() : 0;
        int height = targetView != null ? targetView.getHeight() : 0;

        if (activity != null && destView != null && width > 0 && height > 0
                && activity.getWindow() != null
                && activity.getWindow().getDecorView() instanceof ViewGroup) {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
            copy = makeCopy(width, height);

            int[] decorLocation = new int[2];
            int[] targetLocation = new int[2];
            int[] destLocation = new int[2];
            decorView.getLocationInWindow(decorLocation);
            targetView.getLocationInWindow(targetLocation);
            destView.getLocationInWindow(destLocation);

            final float startX = targetLocation[0] - decorLocation[0];
            final float startY = targetLocation[1] - decorLocation[1];
            // The copy scales about its centre, so its centre is what lands on the destination's
            // centre.
            final float endX = destLocation[0] - decorLocation[0] + (destView.getWidth() - width) / 2f;
            final float endY = destLocation[1] - decorLocation[1] + (destView.getHeight() - height) / 2f;
            float scale = Math.min(destView.getWidth() / (float) width, destView.getHeight() / (float) height);
            final float endScale = scale > 0f ? scale : 0.1f;

            decorView.addView(copy, new FrameLayout.LayoutParams(width, height));
            copy.setX(startX);
            copy.setY(startY);

            final ImageView flyingCopy = copy;
            animator.setDuration(Math.max(moveDuration, 0));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                flyingCopy.setX(startX + (endX - startX) * fraction);
                flyingCopy.setY(startY + (endY - startY) * fraction);
                float currentScale = 1f + (endScale - 1f) * fraction;
                flyingCopy.setScaleX(currentScale);
                flyingCopy.setScaleY(currentScale);
            });
        } else {
            animator.setDuration(0);
        }

        final ImageView addedCopy = copy;
        final ViewGroup parent = decorView;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationListener != null) animationListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (addedCopy != null && parent != null) {
                    parent.removeView(addedCopy);
                }
                if (animationListener != null) animationListener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animationListener != null) animationListener.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animationListener != null) animationListener.onAnimationRepeat(animation);
            }
        });
        animator.start();
    }

    /**
     * An ImageView the size of the target, showing its drawable (a new copy of it, so the two
     * views do not share one drawable's state) or, failing that, a snapshot of the target,
     * clipped to a circle.
     */
    private ImageView makeCopy(int width, int height) {
        ImageView copy = new ImageView(activity);
        Drawable drawable = null;
        if (targetView instanceof ImageView) {
            ImageView targetImage = (ImageView) targetView;
            drawable = targetImage.getDrawable();
            copy.setScaleType(targetImage.getScaleType());
        }
        if (drawable != null) {
            Drawable.ConstantState state = drawable.getConstantState();
            copy.setImageDrawable(state != null ? state.newDrawable(activity.getResources()) : drawable);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            targetView.draw(new Canvas(bitmap));
            copy.setImageBitmap(bitmap);
        }
        copy.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        copy.setClipToOutline(true);
        return copy;
    }
}
