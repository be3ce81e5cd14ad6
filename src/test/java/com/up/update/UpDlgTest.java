/*
 * Checks UpDlg in both modes. The close button is shown only when the dialog is closable. A tap on
 * the image hands the update URL to the callback either way, but dismisses the dialog only when it
 * is closable.
 */
package com.up.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpDlgTest {
    /**
     * Collects every URL the dialog passes back; JUnit makes a new test instance, and so a new
     * list, for each test.
     */
    private final List<String> clicked = new ArrayList<>();

    /**
     * Each call builds a fresh host activity and a dialog that reports the fixed URL into the
     * list.
     */
    private UpDlg show(boolean closable) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpDlg dlg = new UpDlg(activity, closable, null, "http://127.0.0.1/update", clicked::add);
        dlg.show();
        return dlg;
    }

    @Test
    public void closableDialogHandsTheUrlOnAndCloses() {
        UpDlg dlg = show(true);
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.close).getVisibility());
        dlg.findViewById(R.id.img).performClick();
        // Exactly one callback with the URL, so one tap hands it on once.
        assertEquals(Collections.singletonList("http://127.0.0.1/update"), clicked);
        assertFalse(dlg.isShowing());
    }

    @Test
    public void dialogThatCannotBeClosedStaysAfterTheTap() {
        UpDlg dlg = show(false);
        assertEquals(View.GONE, dlg.findViewById(R.id.close).getVisibility());
        dlg.findViewById(R.id.img).performClick();
        assertEquals(Collections.singletonList("http://127.0.0.1/update"), clicked);
        // The tap still reports the URL but must leave a non-closable dialog on screen.
        assertTrue(dlg.isShowing());
    }
}
