/*
 * Converts dp values to pixels using a screen density that is read once and kept in a static field
 * for later calls.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 像素转换
 *
 */
public class DensityUtils {
    public static float density;//屏幕像素密度

    /**
     * 获取屏幕密度
     *
     * @param context 上下文
     * @return 屏幕密度
     */
    public static float getDensity(Context context) {
        // Zero means the density has not been read yet; a failed lookup stores 1.0 instead, so the
        // lookup is not retried.
        if (density == 0.0f) {
            try {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(dm);
                density = dm.density;
            } catch (Exception e) {
                e.printStackTrace();
                density = 1.0f;
            }
        }
        return density;
    }

    /**
     * dp转为px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28 px.
        return (int) (dpValue * getDensity(context) + 0.5f);
    }
}
