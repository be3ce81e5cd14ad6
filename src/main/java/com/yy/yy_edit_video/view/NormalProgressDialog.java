package com.yy.yy_edit_video.view;

import android.app.ProgressDialog;

/** The editor's one shared progress dialog. */
public class NormalProgressDialog {
    private static ProgressDialog progressDialog;

    /** Dismisses the shared dialog if one is showing. */
    public static void stopLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so no old dialog or its context stays referenced.
        progressDialog = null;
    }
}
