/*
 * Draws the selected range and handles the touches that move its two ends. Values and pixels
 * convert through valueToX and xToValue, both linear over the view's current width. A press near a
 * handle claims the gesture and records pressedThumb. Moves go through drag, which clamps the
 * dragged end and keeps minCutTime between the ends. The listener hears each move when
 * notifyWhileDragging is set, and always hears the release or cancel. The public setters clamp
 * only to the other end and to the absolute bounds.
 */
package com.yy.yy_edit_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.videoeditor.lib.util.ScreenUtils;

/**
 * A bar over the thumbnail strip with two handles that pick a range of [absoluteMin, absoluteMax]
 * ms across the view's width; the range never gets shorter than min_cut_time. A press that does
 * not hit a handle is left to the views below (the strip scrolls, a thumbnail can be pressed).
 */
public class RangeSeekBar extends View {
    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMin;
    private long selectedMax;
    /**
     * The smallest gap drag keeps between the two ends, in the same units as the values. It is 0
     * until setMin_cut_time is called.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    /**
     * Set on a press that hits a handle and cleared after release or cancel; null means no drag is
     * in progress.
     */
    private Thumb pressedThumb;
    /**
     * Width of each drawn handle, 10 dp. Twice this width is the distance within which a press
     * counts as hitting a handle.
     */
    private final int thumbWidth = ScreenUtils.dp2px(10);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        selectedMin = absoluteMinValue;
        selectedMax = absoluteMaxValue;
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        // Clamped into [absoluteMinValue, selectedMax]. minCutTime is not applied here, unlike in
        // drag.
        selectedMin = Math.max(absoluteMinValue, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMaxValue, Math.max(value, selectedMin));
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float valueToX(long value) {
        // Example: with bounds 0 to 10000 and a width of 1000 px, the value 2500 gives x 250.
        return (value - absoluteMinValue) * (float) getWidth() / (absoluteMaxValue - absoluteMinValue);
    }

    private long xToValue(float x) {
        // x is clamped to the view first. With the same numbers, x -50 gives 0 and x 400 gives
        // 4000.
        float fraction = Math.max(0f, Math.min(1f, x / getWidth()));
        return absoluteMinValue + (long) (fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent sets no size, the width becomes the screen width and the height 62 dp.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? ScreenUtils.getScreenWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? ScreenUtils.dp2px(62) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Dims the parts outside the selection with translucent black.
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The handles sit inside the selection: the left one starts at the min edge and the right
        // one ends at the max edge.
        canvas.drawRect(left, 0, left + thumbWidth, getHeight(), paint);
        canvas.drawRect(right - thumbWidth, 0, right, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dp2px(2));
        canvas.drawRect(left, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // Example: at density 3 the handle is 30 px wide, so a press more than 60 px from
                // both ends returns false and the gesture goes to the views below.
                if (Math.min(toMin, toMax) > thumbWidth * 2) {
                    return false;
                }
                // The nearer end is taken. At equal distance, for example when both ends share the
                // same x, MAX wins.
                pressedThumb = toMin < toMax ? Thumb.MIN : Thumb.MAX;
                // Keeps the parent from taking over the gesture, for instance by scrolling, while
                // a handle moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) {
                    return false;
                }
                drag(x);
                if (notifyWhileDragging) {
                    notifyChange(event.getAction());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) {
                    return false;
                }
                drag(x);
                // The listener is called before pressedThumb is cleared, so it still sees which
                // end moved.
                notifyChange(event.getAction());
                pressedThumb = null;
                return true;
            default:
                // Other actions are consumed only while a handle is held.
                return pressedThumb != null;
        }
    }

    private void drag(float x) {
        long value = xToValue(x);
        if (pressedThumb == Thumb.MIN) {
            // Example: with selectedMax 8000 and minCutTime 3000, a drag to 6000 sets selectedMin
            // to 5000. It never goes below absoluteMinValue.
            selectedMin = Math.max(absoluteMinValue, Math.min(value, selectedMax - minCutTime));
        } else {
            // Example: with selectedMin 2000 and minCutTime 3000, a drag to 4000 sets selectedMax
            // to 5000. It is capped at absoluteMaxValue.
            selectedMax = Math.min(absoluteMaxValue, Math.max(value, selectedMin + minCutTime));
        }
        invalidate();
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
