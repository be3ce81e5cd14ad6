package com.yy.encryt_media.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File work of the private albums: album folders and the files copied into them. */
public class FileUtils {

    /** Deletes a file, or a folder with everything in it; false when something stayed. */
    public static boolean deleteFile(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty folder; a child left
                // behind shows as the folder staying.
                deleteRecursively(child);
            }
        }
        // A path that is already gone counts as deleted.
        return file.delete() || !file.exists();
    }

    /** Moves a file or folder to the new path; false when the source is missing or the move fails. */
    public static boolean renameFile(String oldPath, String newPath) {
        File from = new File(oldPath);
        // renameTo may fail across file systems; then false is returned and nothing moves.
        return from.exists() && from.renameTo(new File(newPath));
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies the bytes of one file to another (created or overwritten); false on any failure. */
    public static boolean copyFile(String fromPath, String toPath) {
        // Both streams close, also on failure; a partly written target may stay behind.
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The first frame of a video file, or null when it cannot be read. */
    public static Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Null when no frame can be decoded.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release errors are swallowed so the frame, or null, is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
