/*
 * String helpers: blank checks that trim first, a length test for phone numbers, and date
 * formatting through one shared yyyy-MM-dd formatter built in the static block.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 字符串处理类
 *
 */
public class StringUtils {
    public static final SimpleDateFormat dateFormat;

    static {
        // 贴图正则表达式
        Pattern.compile("\\[em\\d=\\d+\\]");
        Pattern.compile("^回复(\\d+)楼：.*$");
        Pattern.compile("&#(\\d+?);");
        new SimpleDateFormat("H:m");
        new SimpleDateFormat("E");
        new SimpleDateFormat("M-d H:m");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * 判断字符串为空
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // Trimming makes whitespace-only text count as empty: "  " gives true, as does null.
        return str == null || "".equals(str.trim());
    }


    /**
     * 判断字符串不为空
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isNotEmpty(String str) {
        return str != null && !"".equals(str.trim());
    }

    public static boolean isPhoneNumber(String phone){
        return phone.length() == 11;
    }


    public static String formatDate(Long time) {
        // The Long is read as epoch milliseconds, so 0 formats as 1970-01-01 when the default time
        // zone is UTC.
        return String.valueOf(dateFormat.format(time));
    }

}
