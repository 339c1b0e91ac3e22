// Replacement for the page indicator view of the AutoImageSlider library (not served here); the app
// uses it beside the intro screen's pager.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of dots, one per page, with the selected page's dot dark and the others light.
 * setSelected(int) clamps to the existing pages.
 */
public class PageIndicatorView extends View {

    private static final float DOT_RADIUS_DP = 4f;
    private static final float DOT_GAP_DP = 8f;
    private static final int SELECTED_COLOR = Color.DKGRAY;
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes set in a layout reach only View here, so the dot radius, gap and colours stay
        // fixed, unlike the library's view, which reads its own attributes for these.
        float density = getResources().getDisplayMetrics().density;
        radius = DOT_RADIUS_DP * density;
        gap = DOT_GAP_DP * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selected = clamp(selected);
        requestLayout();
        invalidate();
    }

    public void setSelected(int position) {
        selected = clamp(position);
        invalidate();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, count - 1));
    }

    private float rowWidth() {
        return count == 0 ? 0 : count * 2 * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + (contentWidth - rowWidth()) / 2f + radius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
