/*
 * Opens the pay web page through its route and checks it from start to end. The URL that the route
 * carries must be loaded, with JavaScript on and caching off. A PayResultEvent posted on the
 * default EventBus must show a PayResultDialog carrying the event's text. Confirming the dialog
 * closes it and finishes the page, and destroying the page must remove it from the bus.
 */
package com.miriria.module_vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.base.event.PayResultEvent;
import com.miriria.module_vip.R;
import com.miriria.module_vip.dialog.PayResultDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayWebActivityTest {

    /**
     * The address is only compared, never fetched: the shadow WebView records the last URL it was
     * given.
     */
    private static final String URL = "http://127.0.0.1:8/pay/page?orderNo=7";

    @Test
    public void routeLoadsTheUrlAndAPayResultClosesThePage() {
        // The URL travels in the ROUTER_PARAM_URL extra; the loaded-URL check below depends on
        // that name.
        ARouter.getInstance().build("/vip/webpay").withString("ROUTER_PARAM_URL", URL).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PayWebActivity> page = Robolectric.buildActivity(PayWebActivity.class, intent).setup();
        PayWebActivity activity = page.get();

        assertEquals(URL, shadowOf(activity.mWebView).getLastLoadedUrl());
        WebSettings settings = activity.mWebView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());

        // The event is posted while the page is open and registered; the page must not finish
        // until the user confirms.
        EventBus.getDefault().post(new PayResultEvent(-1, "支付失败"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayResultDialog && dialog.isShowing());
        assertEquals("支付失败", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // destroy runs onDestroy, after which the activity must be off the default bus, which
        // outlives this test.
        page.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
