/*
 * Asks the user to confirm account cancellation and hands a confirmation to the caller through
 * OnConfirmListener. Cancel only closes the dialog.
 */
package com.evriza.kjlyui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evriza.kjlyui.R;

/** Asks before the account is cancelled; confirm runs the callback, either button closes it. */
public class CancellationDlg extends Dialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public final OnConfirmListener listener;

    public CancellationDlg(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation);
        // The transparent window background shows only the layout's own drawing, without the
        // default dialog frame behind it.
        getWindow().setBackgroundDrawableResource(R.color.kjlyui_transparent);
        findViewById(R.id.cancellation_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.cancellation_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is already closed whatever
            // the callback does next.
            dismiss();
            listener.onConfirm();
        });
    }
}
