package com.miriria.base_self_innovate.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list or grid: the first value between columns, the second between rows,
 * each split evenly over the two sides of an item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half of each gap goes on each side, so two neighbours make the full gap: 10 gives 5 + 5.
        // An odd value loses one, so 9 gives 4 + 4 = 8. The outer edges get half too.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
