package app.util;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 快速点击判断
 *
 */

public class ClickGuard {

    /**
     * 判断 View 是否被快速连续点击(2000毫秒内)
     * 例：ClickGuard.isRapidClick(view); *
     *
     * @param view the view
     * @return true is the fast, otherwise is false
     */
    public static boolean isRapidClick(@NonNull View view) {
        // Default window of 2000 milliseconds.
        return isRapidClick(view, 2000);
    }

    /**
     * 判断 View 是否被快速点击(毫秒内)
     * <br>
     * ClickGuard.isRapidClick(view, 1000); *
     *
     * @param view  the view
     * @param delay 快速点击判断间隔时间
     * @return true is the fast, otherwise is false
     */
    public static boolean isRapidClick(@NonNull View view, @IntRange(from = 0) long delay) {
        long time = System.currentTimeMillis();
        // Keyed by the view's own id, so a view with NO_ID or another tag under that key breaks
        // the cast below.
        Object object = view.getTag(view.getId());
        // The first click on a view is never rapid; it only records the time.
        if (object == null) {
            view.setTag(view.getId(), time);
            return false;
        }
        boolean rapid = time - (long) object < delay;
        // The timestamp moves only on accepted clicks, so repeated taps inside the window cannot
        // extend it.
        if (!rapid) view.setTag(view.getId(), time);
        return rapid;
    }
}
