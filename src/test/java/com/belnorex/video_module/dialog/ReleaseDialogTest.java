/*
 * Shows the release dialog inside a started plain Activity and clicks its two rows and then its
 * backdrop. It checks that the listener hears each row once and in click order, and that a
 * backdrop click dismisses the dialog.
 */
package com.belnorex.video_module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.belnorex.video_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDialogTest {

    @Test
    public void rowsCallTheListenerAndTheBackdropCloses() {
        // Each callback appends its word, and the record word carries a trailing space. The exact
        // string "record album" therefore proves both rows fired once, record first.
        StringBuilder calls = new StringBuilder();
        ReleaseDialog dialog = new ReleaseDialog(Robolectric.buildActivity(Activity.class).setup().get(),
                new ReleaseDialog.ReleaseListener() {
                    @Override
                    public void onRecordClick() {
                        calls.append("record ");
                    }

                    @Override
                    public void onAlbumClick() {
                        calls.append("album");
                    }
                });
        dialog.show();
        dialog.findViewById(R.id.ll_record).performClick();
        dialog.findViewById(R.id.ll_album).performClick();
        assertEquals("record album", calls.toString());

        // The parent layout acts as the backdrop here: clicking it must close the dialog without
        // calling either listener method.
        dialog.findViewById(R.id.fl_parent).performClick();
        assertFalse(dialog.isShowing());
    }
}
