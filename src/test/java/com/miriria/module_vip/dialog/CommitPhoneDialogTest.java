/*
 * Checks CommitPhoneDialog in a plain activity. Text starting with 1 is kept and hides the tip.
 * Text starting with another digit is cut back to its first character, so "23" becomes "2", and
 * the tip is shown. Clearing the field hides the tip again. Submitting, even with the field empty,
 * shows a toast and dismisses the dialog.
 */
package com.miriria.module_vip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.miriria.module_vip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommitPhoneDialogTest {

    @Test
    public void aNumberMustStartWithOneAndSubmitCloses() {
        // A bare Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommitPhoneDialog dialog = new CommitPhoneDialog(activity);
        dialog.show();
        EditText phone = dialog.findViewById(R.id.phoneEt);
        View tip = dialog.findViewById(R.id.mInvaildPhoneTipTv);

        phone.setText("13");
        assertEquals("13", phone.getText().toString());
        assertEquals(View.INVISIBLE, tip.getVisibility());
        phone.setText("23");
        assertEquals("2", phone.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        phone.setText("");
        assertEquals(View.INVISIBLE, tip.getVisibility());

        dialog.findViewById(R.id.mCommitTv).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
