package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 按指定格式截断时间戳
     */
    public static Date normalizeDate(long time, String pattern) throws ParseException {
        // Round trip through text drops every field the pattern omits, so "yyyy-MM-dd" yields
        // local midnight of that day.
        Date date = new Date(time);
        String temp = formatDate(date, pattern);
        return parseDate(temp, pattern);
    }

    /**
     * 将时间段转换为分：秒
     *
     * @param duration 时间段
     * @return 格式化后的字符串
     */
    public static String formatDuration(long duration) {
        // Example: 125400 ms gives minute 2 and 5.4 s, rounded to 5, so "02:05".
        long minute = duration / (60 * 1000);
        float temp = duration % (60 * 1000) / 1000f;
        // Rounding can reach 60, which carries into the minute: 59600 ms prints "01:00".
        long second = Math.round(temp);
        if (second == 60) {
            minute++;
            second = 0;
        }
        String s = "";
        // Pads minutes below 10 only; 100 minutes or more print with three digits.
        if (minute < 10) {
            s += "0";
        }
        s += minute + ":";
        if (second < 10) {
            s += "0";
        }
        s += second;
        return s;
    }

    /**
     * 解析时间字符串
     *
     * @param time    原时间字符串
     * @param pattern 原时间字符串格式
     * @return 解析后的时间
     * @throws ParseException 解析异常
     */
    public static Date parseDate(String time, String pattern) throws ParseException {
        // A new formatter per call, since SimpleDateFormat instances are not thread safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.parse(time);
    }

    /**
     * 格式化时间
     *
     * @param time    原时间
     * @param pattern 目标时间字符串格式
     * @return 格式化后的时间
     */
    public static String formatDate(Date time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(time);
    }

    static {
        // These instances are discarded; the block has no effect beyond constructing them.
        new SimpleDateFormat("HH:mm");
        new SimpleDateFormat("yyyy-MM-dd");
    }
}
