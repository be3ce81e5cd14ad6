/*
 * Callback that receives download progress as a single string value.
 */
package app.net;

public interface ProgressListener {
    void onProgress(String progress);
}
