/*
 * Fills the contact dialog's public fields, shows it, and checks that both texts reach their
 * views. It then checks that confirm passes the message to the callback and closes the dialog.
 */
package com.evriza.kjlyui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.evriza.kjlyui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectDlgTest {
    @Test
    public void showsTitleAndMessageAndConfirmHandsTheMessageBack() {
        ConnectDlg dialog = new ConnectDlg(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> confirmed = new ArrayList<>();
        // The fields are set before show(), and the views are read only after it.
        dialog.title = "添加联系方式";
        dialog.message = "wx_kefu_01";
        // confirmed::add collects whatever the callback receives, so the final list shows both
        // what was passed and how many times.
        dialog.callback = confirmed::add;
        dialog.show();

        assertEquals("添加联系方式", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("wx_kefu_01", ((TextView) dialog.findViewById(R.id.tv_notice)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Exactly one entry, equal to the message, proves confirm fired the callback once with the
        // message text.
        assertEquals(List.of("wx_kefu_01"), confirmed);
        assertFalse(dialog.isShowing());
    }
}
