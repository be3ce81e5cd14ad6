/*
 * Shows a confirm dialog whose title and message come from public fields that the caller fills
 * before the dialog is created. Pressing confirm hands the message to the callback and closes the
 * dialog. The close icon only closes it, and back or an outside tap cannot cancel it.
 */
package com.evriza.kjlyui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evriza.kjlyui.R;

public class ConnectDlg extends Dialog {
    public String message;
    public String title;
    public ConfirmCallback callback;

    public interface ConfirmCallback {
        void onConfirm(String connect);
    }

    /**
     * Protected, so only subclasses or code in this package can create the dialog.
     */
    protected ConnectDlg(Context context) {
        super(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect);
        setCancelable(false);
        Window window = getWindow();
        // The transparent window background lets the layout draw its own shape. Full width with
        // wrapped height centres the content on the screen.
        window.setBackgroundDrawableResource(R.color.kjlyui_transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback must be assigned before the user presses confirm; it receives the same
                // message text that the dialog shows.
                callback.onConfirm(message);
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_notice);
        // title and message are read only here, so changing them after the dialog has been created
        // does not change the shown text.
        tvTitle.setText(title);
        tvMessage.setText(message);
    }
}
