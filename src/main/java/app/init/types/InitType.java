/*
 * Names two initialization sources, each with a numeric code that getCode returns.
 */
package app.init.types;

/**
 * 初始化来源
 */


public enum InitType {
    UPDATE_TYPE(1,"强更包初始化"),
    FUNCTION_TYPE(2,"功能包初始化");
    public int code;

    InitType(int code, String desc) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
