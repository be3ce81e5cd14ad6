// Stand-in for Matisse (com.zhihu.matisse), which is not served: only the members the app calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The media kinds the picker can be limited to, each with its MediaStore mime type. */
public enum MimeType {
    MP4("video/mp4");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
