package com.miriria.base_self_innovate.base_network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the request JSON into the {@code req} field: Base64 of its UTF-8 bytes, on one line.
 */
public class NetWorkStringUtil {

    /**
     * NO_WRAP keeps it on one line. For example "{}" encodes to "e30=". A null json throws.
     */
    public static String requestString(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
