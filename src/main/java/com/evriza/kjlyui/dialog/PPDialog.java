/*
 * A FrameLayout that inflates the dialog_ppua layout into itself and exposes its four text views
 * as public fields for callers to configure.
 */
package com.evriza.kjlyui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evriza.kjlyui.R;

public class PPDialog extends FrameLayout {
    public TextView titleTv, contentTv, dismissTv, confirmTv;

    public PPDialog(Context context) {
        super(context);
        // Passing this as root attaches the layout to this view, so lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ppua,this);
        //显示内容
        contentTv = (TextView) view.findViewById(R.id.contentTv);
        //取消按钮
        dismissTv = (TextView) view.findViewById(R.id.dismissTv);
        //确定按钮
        confirmTv = (TextView) view.findViewById(R.id.confirmTv);
        titleTv = (TextView) view.findViewById(R.id.tv_title);
    }
}
