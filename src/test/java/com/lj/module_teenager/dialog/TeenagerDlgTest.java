/*
 * Shows the teenager dialog twice with a listener that counts entries. Enter must call the
 * listener once and close, and confirm must only close.
 */
package com.lj.module_teenager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lj.module_teenager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeenagerDlgTest {
    /**
     * JUnit makes a fresh instance per test, so the count starts at 0 in each test.
     */
    private int entered;

    private TeenagerDlg show() {
        TeenagerDlg dlg = new TeenagerDlg(Robolectric.buildActivity(Activity.class).setup().get(), () -> entered++);
        dlg.show();
        return dlg;
    }

    @Test
    public void enterCallsTheListenerAndConfirmOnlyCloses() {
        TeenagerDlg dlg = show();
        dlg.findViewById(R.id.tv_enter).performClick();
        assertEquals(1, entered);
        assertFalse(dlg.isShowing());

        // A new dialog with the same listener; confirm must leave the count at 1.
        dlg = show();
        dlg.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, entered);
        assertFalse(dlg.isShowing());
    }
}
