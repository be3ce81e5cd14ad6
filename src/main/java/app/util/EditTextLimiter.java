/*
 * Attaches a text watcher that caps an input box at a given length, warning with a toast and
 * cutting the text back when it grows past the cap.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.miriria.base_self_innovate.base_.BaseApplication;

/**
 * 输入框长度限制器
 *
 */


public class EditTextLimiter {

    /**
     * 给输入框加长度限制器
     *
     * @param editText  输入框
     * @param limit     限制字数
     * @param placeHold 文本内容说明，长度限制提示时使用此说明
     */
    public static void addLengthLimit(EditText editText, int limit, String placeHold) {
        editText.addTextChangedListener(new TextWatcher() {
            public CharSequence textBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textBefore = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cut text is exactly limit characters long, so the setText below re-enters
                // this watcher without passing the check a second time.
                if (textBefore.length() > limit) {
                    Toast.makeText(BaseApplication.getContext(),
                            String.format(placeHold + "最多只能输入%d个字哦。", limit), Toast.LENGTH_SHORT).show();
                    editText.setText(textBefore.subSequence(0, limit));
                    // Puts the cursor at the end of the shortened text, after character limit.
                    editText.setSelection(limit);
                }
            }
        });
    }
}
