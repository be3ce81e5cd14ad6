/*
 * A full-width dialog is anchored to the screen bottom to show the report-reason layout. It can be
 * dismissed with back or an outside tap, and it attaches no click handlers of its own.
 */
package com.belnorex.video_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.belnorex.video_module.R;

public class ReoprtReasonDlg extends Dialog {

    public ReoprtReasonDlg(@NonNull Context context,ReportReasonListener listener) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dlg_report_reason);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // A transparent window with bottom gravity and content height makes this dialog sit like a
        // sheet at the bottom of the screen.
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    /**
     * This interface declares no methods, so callers get no reason back from this dialog.
     */
    public interface ReportReasonListener{
    }
}
