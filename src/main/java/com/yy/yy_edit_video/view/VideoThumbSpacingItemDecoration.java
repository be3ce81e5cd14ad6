/*
 * Pads the two ends of the thumbnail strip: position 0 gets a left offset and position thumbCount
 * - 1 gets a right offset, while every other item gets none.
 */
package com.yy.yy_edit_video.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves {@code space} px before the first thumbnail and after the last of {@code thumbCount}. */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int thumbCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbCount) {
        this.space = space;
        this.thumbCount = thumbCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        // With thumbCount 1, the single item gets the space on both sides.
        outRect.right = position == thumbCount - 1 ? space : 0;
    }
}
