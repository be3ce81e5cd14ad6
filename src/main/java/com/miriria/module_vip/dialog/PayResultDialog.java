/*
 * Shows a non-cancelable result dialog with the given text. Both its confirm and close buttons
 * call the listener's onConfirm and then dismiss the dialog.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miriria.module_vip.R;

public class PayResultDialog extends Dialog {
    public interface OnPayResultListener {
        void onConfirm();
    }

    /**
     * Called without a null check, so callers must pass a listener.
     */
    private OnPayResultListener listener;
    private String content;

    public PayResultDialog(Context context, String content, OnPayResultListener listener) {
        super(context);
        this.listener = listener;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_result);
        // Not cancelable, so the back key and outside taps leave it open and only the two buttons
        // close it.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss, so the listener sees the dialog still showing.
                listener.onConfirm();
                PayResultDialog.this.dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                PayResultDialog.this.dismiss();
            }
        });
        TextView contentTv = findViewById(R.id.tv_content);
        // The content passed to the constructor is applied here, once the layout exists.
        contentTv.setText(content);
    }
}
