/*
 * Writes debug logs under the fixed tag LogUtil.
 */
package com.miriria.base_self_innovate.util;

import android.util.Log;

public class LogUtil {
    public static void d(String message) {
        Log.d("LogUtil", message);
    }
}
