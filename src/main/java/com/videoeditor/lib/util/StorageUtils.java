package com.videoeditor.lib.util;

import android.content.Context;

import java.io.File;

/** Folders of the video editor under the app's external files dir (internal when none). */
public class StorageUtils {
    public static String getDirPath(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        // Null when external storage is unavailable; the internal files dir is used then.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        // Null only when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    public static String getThumbnailDir(Context context) {
        return getDirPath(context, "small_video/thumbnails");
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        // listFiles is null for a plain file, so only folders recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
