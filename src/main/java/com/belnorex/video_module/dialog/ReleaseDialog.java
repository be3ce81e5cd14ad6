/*
 * A full-screen transparent dialog lets the user choose between recording a video and picking one
 * from the album. Both choices are forwarded to the ReleaseListener passed at construction. The
 * dialog does not close itself on those taps, so the listener decides what happens next. A tap on
 * the surrounding parent area dismisses it.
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

public class ReleaseDialog extends Dialog {

    /**
     * The listener must be non-null before either option row is tapped, because both click
     * handlers call it directly.
     */
    public ReleaseListener listener;

    public ReleaseDialog(@NonNull Context context,ReleaseListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A MATCH_PARENT height makes fl_parent cover the whole screen, so taps outside the option
        // rows reach its dismiss handler.
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        findViewById(R.id.ll_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open here, and the listener is expected to dismiss it if
                // needed.
                listener.onRecordClick();
            }
        });
        findViewById(R.id.ll_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAlbumClick();
            }
        });
        findViewById(R.id.fl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * One method handles each option row, matching ll_record and ll_album.
     */
    public interface ReleaseListener {
        void onRecordClick();
        void onAlbumClick();
    }
}
