/*
 * Checks that WXPayEntryActivity turns WeChat pay answers into PayResultEvents on the default
 * EventBus. The test object subscribes itself, then builds the activity once with error code 0 and
 * once with -2. It checks the two events in order: code 0 with the success text, and code -1 with
 * the failure text for the -2 answer.
 */
package com.valrolor.apb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.base.event.PayResultEvent;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Events are kept in arrival order, which the assertions rely on.
     */
    private final List<PayResultEvent> events = new ArrayList<>();

    /**
     * EventBus calls this for each PayResultEvent posted while this test object is registered.
     */
    @Subscribe
    public void onPayResult(PayResultEvent event) {
        events.add(event);
    }

    private WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXPayEntryActivity.class, WeChatAnswer.to(WXPayEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void paidAndFailedPaymentsReachTheSubscriber() {
        // Unregistering in finally keeps the default bus from holding this instance after a failed
        // assertion.
        EventBus.getDefault().register(this);
        try {
            assertTrue(answer(0).isFinishing());
            // The -2 answer must arrive as code -1 with the failure text.
            answer(-2);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, events.size());
        assertEquals(0, events.get(0).getCode());
        assertEquals("支付成功", events.get(0).getResult());
        assertEquals(-1, events.get(1).getCode());
        assertEquals("支付失败", events.get(1).getResult());
    }
}
