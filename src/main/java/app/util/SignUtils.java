/*
 * Builds the query text for phone-based requests and hashes bytes to lower-case hex MD5.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs phone-based requests: the signed fields joined in a fixed order, then MD5.
 */
public class SignUtils {
    public static String buildParams(String phone, String randStr, long time, int ccode) {
        // Keys are in alphabetical order. For example, (123, "ab", 10, 86) gives
        // "ccode=86&phone=123&randStr=ab&time=10".
        return "ccode=" + ccode + "&phone=" + phone + "&randStr=" + randStr + "&time=" + time;
    }

    public static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // A negative byte is formatted as its unsigned value, so -1 becomes "ff" and the
                // result always has 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
