/*
 * Lists operating system types, each with a byte code: 0 for others, 1 Android, 2 iOS.
 */
package app.util;

/**
 * 操作系统类型
 */


public enum PlatformType {
    NOT_FOUND((byte) 0, "其它操作系统"),
    ANDROID((byte) 1, "安卓"),//安卓
    IOS((byte) 2, "IOS");
    public byte  code;//类型代码

    PlatformType(byte code, String desc) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
