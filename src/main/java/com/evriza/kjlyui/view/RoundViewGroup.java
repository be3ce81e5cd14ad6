/*
 * Clips the children of a FrameLayout to a rounded rectangle with 16dp corners that covers the
 * measured size, so child content never draws past the corners.
 */
package com.evriza.kjlyui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.DensityUtils;

public class RoundViewGroup extends FrameLayout {
    
    public Context context;
    
    public RoundViewGroup(Context context) {
        super(context);
        this.context = context;
    }

    public RoundViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RoundViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it follows size changes. Clipping before
        // super.dispatchDraw applies the clip to all children, while the background drawn earlier
        // stays unclipped.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), DensityUtils.dp2px(context, 16.0F), DensityUtils.dp2px(context, 16.0F), Path.Direction.CW);

        canvas.clipPath(path, Region.Op.INTERSECT);
        super.dispatchDraw(canvas);
    }
}
