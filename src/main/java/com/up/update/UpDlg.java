/*
 * Shows a centred, non-cancelable popup whose image Glide loads from imageUrl. Tapping the image
 * passes clickUrl to the UpdateCallback when clickUrl is set, and closes the dialog only if it was
 * built as closable. The close button is visible only when the dialog is closable, and it always
 * dismisses.
 */
package com.up.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.update.callback.UpdateCallback;

public class UpDlg extends Dialog {

    public Window window;
    public WindowManager.LayoutParams layoutParams;
    public ImageView imageView;
    public ImageView closeView;
    public Activity activity;

    public boolean closable;
    public UpdateCallback callback;

    public String clickUrl;
    public String imageUrl;

    /**
     * This constructor sets only the theme. onCreate relies on activity, callback and the URLs,
     * which are set only by the constructor below.
     */
    public UpDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpDlg(@NonNull Context context, boolean closable, String imageUrl, String clickUrl, UpdateCallback callback) {
        this(context, R.style.FloatTheme);
        // The context must be an Activity because of this cast; it is later passed to Glide so the
        // image load follows that activity's lifecycle.
        this.activity = (Activity) context;
        this.closable = closable;
        this.callback = callback;
        this.clickUrl = clickUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = this.getWindow();

        //设置窗口弹出动画******
        if (window != null) {
            window.setWindowAnimations(R.style.view_component_bottom_animation);
            layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }

        // Both are turned off, so only the views inside the dialog can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_up);
        imageView = findViewById(R.id.img);
        closeView = findViewById(R.id.close);
        closeView.setVisibility(closable? View.VISIBLE : View.GONE);

        Glide.with(this.activity).load(imageUrl).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null clickUrl skips the callback, but the closable check below still runs. A
                // non-null clickUrl needs a non-null callback.
                if (clickUrl != null) {
                    callback.onUrlClick(clickUrl);
                }
                // A dialog that is not closable stays open after the tap, and because its close
                // view is hidden and cancel is off, the user has no on-screen way to close it.
                if (closable) {
                    dismiss();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
