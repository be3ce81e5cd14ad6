/*
 * A bottom-anchored dialog offers a report action. Tapping it closes this dialog and opens
 * ReoprtReasonDlg in its place. The dialog can be cancelled with back or by touching outside it.
 */
package com.belnorex.video_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.belnorex.video_module.R;

public class GG_ReportDialog extends Dialog {

    public GG_ReportDialog(@NonNull Context context,ReportCallback callback) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gg_dialog_report);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // A transparent background, full width, content height and bottom gravity together pin the
        // layout to the bottom edge of the screen.
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed first so the reason dialog replaces it instead of
                // stacking on top, and getContext still returns the original context afterwards.
                dismiss();

                new ReoprtReasonDlg(getContext(), new ReoprtReasonDlg.ReportReasonListener() {
                }).show();
            }
        });


    }

    /**
     * This interface declares no methods, so an implementation receives nothing from this dialog.
     */
    public interface ReportCallback{

    }
}
