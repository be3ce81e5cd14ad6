package app.util;

import app.log.LogConfig;
import app.log.LogManager;

/**
 * 日志打印工具类
 *
 */


public class AppLogger {

    /**
     * 打印日志
     *
     * @param text 日志内容
     */
    public static void logInfo(String text) {
        // Thin wrapper so callers do not depend on LogManager directly.
        LogManager.info(text);
    }

    /**
     * 重置配置
     */
    public static void resetConfig() {
        // Replaces any current logger settings with a default LogConfig.
        LogManager.init(new LogConfig());
    }

    /**
     * 打印错误日志
     *
     * @param text 日志内容
     */
    public static void logError(String text) {
        LogManager.error(text);
    }
}
