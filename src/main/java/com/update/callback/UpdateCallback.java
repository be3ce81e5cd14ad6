package com.update.callback;

/** Told by UpDlg when the update image is tapped. */
public interface UpdateCallback {
    /**
     * Receives the url behind the tapped image; the implementer decides what opens it.
     */
    void onUrlClick(String url);
}
