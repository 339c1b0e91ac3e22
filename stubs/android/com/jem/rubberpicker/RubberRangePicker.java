// Replacement for com.jem.rubberpicker.RubberRangePicker of the RubberPicker library (not served
// here).
package com.jem.rubberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Two-thumb range picker between a minimum and a maximum (XML attributes app:minValue and
 * app:maxValue, read without a styleable; 0 and 5000 when absent). Both thumbs start at the ends.
 * Dragging moves the thumb nearer to the touch; the start thumb never passes the end thumb. Values
 * grow from left to right.
 */
public class RubberRangePicker extends View {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_MIN = 0;
    private static final int DEFAULT_MAX = 5000;
    private static final float THUMB_RADIUS_DP = 10f;
    private static final float TRACK_WIDTH_DP = 3f;
    /** Height asked for with wrap_content, so the thumbs are easy to touch. */
    private static final float TOUCH_HEIGHT_DP = 40f;
    private static final int TRACK_COLOR = Color.LTGRAY;
    private static final int RANGE_COLOR = Color.DKGRAY;

    public interface OnRubberRangePickerChangeListener {
        void onProgressChanged(RubberRangePicker rangePicker, int startValue, int endValue, boolean fromUser);

        void onStartTrackingTouch(RubberRangePicker rangePicker, boolean isStartThumb);

        void onStopTrackingTouch(RubberRangePicker rangePicker, boolean isStartThumb);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float touchHeight;
    private final int minValue;
    private final int maxValue;
    private int startValue;
    private int endValue;
    private OnRubberRangePickerChangeListener listener;
    /** The thumb being dragged: null when none is. */
    private Boolean draggingStart;

    public RubberRangePicker(Context context) {
        this(context, null);
    }

    public RubberRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = DEFAULT_MIN;
        int max = DEFAULT_MAX;
        if (attrs != null) {
            min = attrs.getAttributeIntValue(APP_NAMESPACE, "minValue", DEFAULT_MIN);
            max = attrs.getAttributeIntValue(APP_NAMESPACE, "maxValue", DEFAULT_MAX);
        }
        minValue = min;
        maxValue = Math.max(min, max);
        startValue = minValue;
        endValue = maxValue;

        float density = getResources().getDisplayMetrics().density;
        thumbRadius = THUMB_RADIUS_DP * density;
        touchHeight = TOUCH_HEIGHT_DP * density;
        trackPaint.setColor(TRACK_COLOR);
        trackPaint.setStrokeWidth(TRACK_WIDTH_DP * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(RANGE_COLOR);
        rangePaint.setStrokeWidth(TRACK_WIDTH_DP * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getCurrentStartValue() {
        return startValue;
    }

    public int getCurrentEndValue() {
        return endValue;
    }

    public void setOnRubberRangePickerChangeListener(OnRubberRangePickerChangeListener listener) {
        this.listener = listener;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int value) {
        if (maxValue == minValue) {
            return trackLeft();
        }
        return trackLeft() + (trackRight() - trackLeft()) * (value - minValue) / (float) (maxValue - minValue);
    }

    private int valueAt(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return minValue;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        return minValue + Math.round(fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(8 * thumbRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(Math.max(2 * thumbRadius, touchHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = xOf(startValue);
        float endX = xOf(endValue);
        // The track stays a straight line even while a thumb is dragged; the library's picker
        // instead stretches it like an elastic band under the dragged thumb and springs it back on
        // release.
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        canvas.drawLine(startX, y, endX, y, rangePaint);
        canvas.drawCircle(startX, y, thumbRadius, rangePaint);
        canvas.drawCircle(endX, y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingStart = isNearerToStart(x);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingStart);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingStart != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (draggingStart != null) {
                    moveThumb(x);
                    performClick();
                    stopTracking();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (draggingStart != null) {
                    stopTracking();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Nearer thumb to x; when both are as near, the side of the touch decides. */
    private boolean isNearerToStart(float x) {
        float startX = xOf(startValue);
        float toStart = Math.abs(x - startX);
        float toEnd = Math.abs(x - xOf(endValue));
        if (toStart != toEnd) {
            return toStart < toEnd;
        }
        if (x != startX) {
            return x < startX;
        }
        // Both thumbs under the finger: at the maximum only the start thumb can move.
        return startValue == maxValue;
    }

    private void moveThumb(float x) {
        int value = valueAt(x);
        if (draggingStart) {
            value = Math.min(value, endValue);
            if (value == startValue) {
                return;
            }
            startValue = value;
        } else {
            value = Math.max(value, startValue);
            if (value == endValue) {
                return;
            }
            endValue = value;
        }
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, startValue, endValue, true);
        }
    }

    private void stopTracking() {
        boolean wasStart = draggingStart;
        draggingStart = null;
        setPressed(false);
        if (listener != null) {
            listener.onStopTrackingTouch(this, wasStart);
        }
    }
}
