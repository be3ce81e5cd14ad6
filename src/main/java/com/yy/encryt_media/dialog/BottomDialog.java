/*
 * Shows a full-width dialog pinned to the bottom of the screen with a title, a text, a name field
 * and a create button, and reports a create tap to a listener by view id. ButterKnife binds the
 * views in the constructor before the content view is set.
 */
package com.yy.encryt_media.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yy.encryt_media.R;
import com.yy.encryt_media.R2;

import app.util.EditTextLimiter;

public class BottomDialog extends Dialog {

    @BindView(R2.id.et_photo_name)
    public EditText etPhotoName;
    @BindView(R2.id.bottom_title_tv)
    public TextView titleTv;
    @BindView(R2.id.context_tv)
    public TextView contentTv;
    @BindView(R2.id.tv_create)
    public TextView tvCreate;

    public OnActionListener listener;

    public BottomDialog(@NonNull Context context) {
        this(context, -1);
    }

    @OnClick(R2.id.tv_create)
    public void onViewClicked(View view) {
        // The listener is told the tapped id first; with no listener set, the method returns
        // before dismiss and the dialog stays open.
        if (view.getId() == R.id.tv_create) {
            if (listener == null) return;
            listener.onAction(view.getId());
        }
        dismiss();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.BottomDialogTheme);
        View view = View.inflate(context, R.layout.dialog_bottom, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        // The window is configured after setContentView so gravity, animation and full-width
        // layout apply to the dialog's window.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.filterBottomDialogStyle);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Caps the name field through EditTextLimiter with a limit of 10 and a label used by that
        // helper.
        EditTextLimiter.addLengthLimit(etPhotoName, 10, "文件名");
    }


    public interface OnActionListener {
        void onAction(@IdRes int id);
    }
}
