/*
 * Manages one download target file in the app's cache. getCacheDir makes sure a myCache subfolder
 * exists, and getCacheFile names the file after the app's label plus a .zip suffix. saveToCache
 * deletes any earlier file at that path, copies the stream in and makes the result readable.
 * writeToFile and deleteRecursively report failure through a return value or a printed stack
 * trace, not by throwing.
 */
package app.net;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheFileUtils {
    /**
     * Copies in 1024-byte chunks until read returns -1 and always closes both streams, including
     * the caller's input. Returns true only if the copy and flush finished.
     */
    public static boolean writeToFile(File output, InputStream input) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(output);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) != -1) {
                out.write(buf, 0, bytesRead);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            if (output != null && output.exists()) {
                // deleteOnExit only schedules removal for when the process exits, so a partial
                // file stays until then or until the next saveToCache deletes it.
                output.deleteOnExit();
            }
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            closeQuietly(input);
        }
        return false;
    }

    /**
     * Deletes children depth-first before the directory itself, because File.delete fails on a
     * non-empty directory; a null or missing file is a no-op.
     */
    public static void deleteRecursively(File obj) {
        try {
            if (obj != null && obj.exists()) {
                if (obj.isDirectory()) {
                    File[] tmpFiles = obj.listFiles();
                    if (tmpFiles != null && tmpFiles.length > 0) {
                        for (File file : tmpFiles) {
                            if (file.exists()) {
                                if (file.isDirectory()) {
                                    deleteRecursively(file);
                                } else {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
                obj.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static File saveToCache(InputStream is) {
        File file = getCacheFile();
        // Clears the previous download, so each call overwrites the single cached file.
        deleteRecursively(file);
        boolean success = writeToFile(file, is);
        if (success) {
            // With ownerOnly set to false, read access goes to every user, not only the owner.
            file.setReadable(true, false);  //注意 修改了文件的访问权限，可读。
            return file;
        } else {
            return null;
        }
    }

    public static File getCacheDir() {
        Application app = AppHolder.application;
        // mkdir creates just this one level inside the existing cache directory, and its result is
        // not checked.
        File cacheDir = new File(app.getCacheDir(), "/myCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir.getAbsoluteFile();
    }

    public static File getCacheFile() {
        File cacheDir = getCacheDir();
        String applicationName = "";
        try {
            PackageInfo packageInfo = null;
            Application app = AppHolder.application;
            PackageManager packageManager = app.getPackageManager();
            packageInfo = packageManager.getPackageInfo(app.getPackageName(), 0);
            // If the label lookup fails the name keeps its initial value; an app labelled Reader
            // gets myCache/Reader.zip.
            applicationName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception ignored) {
        }
        File cacheFile = new File(cacheDir, applicationName + ".zip");
        return cacheFile;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
