package com.videoeditor.lib.util;

import android.content.res.Resources;

/** Screen size and dp conversion from the system display metrics (no context needed). */
public class ScreenUtils {
    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Full width in px of the display, not of any window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
