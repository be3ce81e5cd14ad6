/*
 * Sends log lines to Android's log under the configured tag. Every line is dropped while logging
 * is disabled, and init swaps in new settings.
 */
package app.log;

import android.util.Log;

public class LogManager {
    private static LogConfig config = new LogConfig();

    public static void init(LogConfig logConfig) {
        config = logConfig;
    }

    public static void info(String text) {
        if (config.enabled) Log.i(config.tag, text);
    }

    public static void error(String text) {
        if (config.enabled) Log.e(config.tag, text);
    }
}
