/*
 * Shows complaint contact details taken from the tool init config in UserSession and lets the user
 * copy the content text. onCreate sizes the window and fills in the title and body. The copy
 * button puts the same content on the system clipboard, shows a toast and closes the dialog.
 */
package com.evriza.kjlyui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evriza.kjlyui.R;
import app.util.ToastUtils;
import app.util.UserSession;

public class ContactUsDialog extends Dialog {
    /**
     * Kept for the clipboard service and for the toast shown after copying.
     */
    public final Context context;


    public ContactUsDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_us);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.kjlyui_transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        TextView textViewTitle = findViewById(R.id.textView22);
        TextView textViewContent = findViewById(R.id.textContent);
        // UserSession must already hold the init data and its config when the dialog is created,
        // since both texts are read through that chain here.
        textViewTitle.setText(UserSession.getToolInitData().getConfigVo().getComplaintTitle());
        textViewContent.setText(UserSession.getToolInitData().getConfigVo().getComplaintContent());
        findViewById(R.id.buttonCopy).setOnClickListener(this::copyComplaintContent);

    }

    private void copyComplaintContent(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The content is read again from the session, not from the text view, so the copied text
        // matches the session value at the moment of the tap. The clip label only describes the
        // clip and is not part of the copied text.
        ClipData clip = ClipData.newPlainText("wechat", UserSession.getToolInitData().getConfigVo().getComplaintContent());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast(context, "复制成功");
        // The dialog closes only after the clip is set and the toast is shown.
        dismiss();
    }
}
