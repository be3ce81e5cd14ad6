/*
 * Shows a full-width, centred dialog that the user can only leave through its two buttons. The
 * enter button calls the listener given at construction and then dismisses the dialog. The confirm
 * button only dismisses it.
 */
package com.lj.module_teenager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lj.module_teenager.R;

public class TeenagerDlg extends Dialog {

    public OnEnterListener listener;

    public TeenagerDlg(@NonNull Context context, OnEnterListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_teenager);
        // With cancel off, neither the back key nor a touch outside closes the dialog, so one of
        // the two buttons below must be tapped.
        this.setCancelable(false);
        //  获取Dialog的Window
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        // 获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        //一个是设置透明度为0~1 (0 为透明~1不透明)
        attributes.alpha = 1.0f;
        // 宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        // The attributes object is edited in place and only takes effect once it is written back
        // to the window here.
        window.setAttributes(attributes);

        findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null because it is called without a check. It runs
                // before dismiss, so its work starts while the dialog is still showing.
                listener.onEnter();
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnEnterListener {
        void onEnter();
    }
}
