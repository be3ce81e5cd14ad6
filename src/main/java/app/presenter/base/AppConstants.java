/*
 * Holds process-wide static values that any module can read or change: two run-state flags, a tag
 * string and the function config code taken from InitType.
 */
package app.presenter.base;

import android.os.Environment;

import app.init.types.InitType;

/**
 * 模块之间全局通信的常量类
 *
 */
public class AppConstants {
    public static boolean isRunning;

    public static boolean isPaused;

    public static String tag = "";

    /**
     * 功能配置需求标识
     */
    public static final int FUNCTION_TYPE_CODE = InitType.FUNCTION_TYPE.getCode();

    static {
        // 产出语音文件的统一目录
        String voicePath = Environment.getExternalStorageDirectory() + "/samplevendor/Downloader/voice/";
    }
}
