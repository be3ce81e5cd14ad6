package app.util;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.miriria.base_self_innovate.R;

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
        // Keyed by the app's own id resource, which any view can carry, whatever its id.
        Object object = view.getTag(R.id.click_guard_time);
        // The first click on a view is never rapid; it only records the time.
        if (object == null) {
            view.setTag(R.id.click_guard_time, time);
            return false;
        }
        boolean rapid = time - (long) object < delay;
        // The timestamp moves only on accepted clicks, so repeated taps inside the window cannot
        // extend it.
        if (!rapid) view.setTag(R.id.click_guard_time, time);
        return rapid;
    }
}
