/*
 * A modal spinner dialog, styled by the theme resource the caller passes.
 */
package com.miriria.base_self_innovate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A loading dialog: a spinning progress bar.
 */
public class CustomProgressDlg extends Dialog {
    public CustomProgressDlg(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        // With false, the back key does not dismiss it, so it stays until code calls dismiss.
        setCancelable(cancelable);
        setContentView(new ProgressBar(context));
    }
}
