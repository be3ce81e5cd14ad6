/*
 * Asks the system media scanner to index one file path. Each constructor opens a
 * MediaScannerConnection on the application context straight away. When it connects, the path is
 * scanned; when that scan completes, the connection is closed and the optional ScanCallback runs.
 * A null or empty path is never scanned, so neither completion nor the callback follows.
 */
package app.picker;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 媒体文件更新类
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public ScanCallback callback;
    public final MediaScannerConnection connection;
    public final String path;

    public interface ScanCallback {
        void onScanFinished();
    }

    public MediaScanner(Context context, String filePath) {
        path = filePath;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    public MediaScanner(Context context, String filePath, ScanCallback scanCallback) {
        callback = scanCallback;
        path = filePath;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (!TextUtils.isEmpty(path)) {
            connection.scanFile(path, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        if (callback != null) {
            callback.onScanFinished();
        }
    }
}
