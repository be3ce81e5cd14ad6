/*
 * Shows a centred, full-width phone entry dialog that keeps input starting with the digit 1 and
 * shows a tip for any other input. On commit it shows a toast and closes.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.miriria.module_vip.R;

import app.util.ToastUtils;

public class CommitPhoneDialog extends Dialog {
    private EditText phoneEt;
    private TextView invalidPhoneTipTv;
    public CommitPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit_phone);
        setCancelable(true);
        Window window = getWindow();
        // A transparent window background leaves only the layout visible. The edited params take
        // effect only once they are passed back to setAttributes.
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        phoneEt = findViewById(R.id.phoneEt);
        invalidPhoneTipTv = findViewById(R.id.mInvaildPhoneTipTv);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once more than one character is typed and the text does not start with 1, only
                // the first character is kept and the cursor is moved after it; for example,
                // typing 23 leaves 2. The setText call fires this watcher again with one
                // character, and that text passes this check untouched.
                if (s.length() > 1 && !s.toString().startsWith("1")) {
                    phoneEt.setText(s.subSequence(0,1));
                    phoneEt.setSelection(1);
                }
                // The tip is hidden when the text is empty or starts with 1 and shown otherwise,
                // so the leftover 2 above still shows it.
                invalidPhoneTipTv.setVisibility(TextUtils.isEmpty(s) || s.toString().startsWith("1") ? View.INVISIBLE : View.VISIBLE);
            }
        });

        findViewById(R.id.mCommitTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(getContext(), "提交成功");
                dismiss();
            }
        });

    }
}
