/*
 * Creates orders through PayPresenter for a user signed in on the local BackendServer. The order
 * must be stored unpaid with its price and a pay page URL, and an unknown item must be reported
 * through onRequestError with the server's message.
 */
package com.app.common.presenter.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class PayPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private final ViewRecorder rec = new ViewRecorder();

    @Test
    public void anOrderIsCreatedUnpaidWithItsPayPage() {
        long id = backend.signIn("fay").getUserVo().getUserId();
        PayPresenter presenter = new PayPresenter(rec.view(PayView.class));
        // Item 4 is stored at the price 298, and the view gets 1 as the second argument of
        // onPayOrderResult.
        presenter.createOrder(id, 1, 4, 1);
        Object[] got = rec.await("onPayOrderResult");
        Map<?, ?> order = (Map<?, ?>) ((NetWordResult) got[0]).getData();
        assertEquals(1, got[1]);
        // The pay URL is the server's base URL followed directly by pay/page?orderId=, so baseUrl
        // must end with a slash.
        assertTrue(order.get("payUrl").toString().startsWith(backend.server().baseUrl() + "pay/page?orderId="));
        JsonObject kept = backend.server().order(order.get("orderId").toString());
        assertFalse(kept.get("paid").getAsBoolean());
        assertEquals("298", kept.get("price").getAsString());

        // No item 0 exists, so the server refuses the order.
        presenter.createOrder(id, 1, 0, 1);
        assertEquals("商品不存在", rec.await("onRequestError")[0]);
    }
}
