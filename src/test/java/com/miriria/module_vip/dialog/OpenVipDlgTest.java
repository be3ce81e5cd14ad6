/*
 * Checks OpenVipDlg's price list, pay-way picker and order placing against the test backend.
 * Before each test, the function config is loaded from the backend into the session, a user signs
 * in, and a bare AppCompatActivity is built as host. Each test taps through the dialog and waits
 * with until, which idles the main looper and polls, then reads the placed order back from the
 * backend. An accepted order must appear in the payment-record preferences, and a refused one must
 * leave nothing there.
 */
package com.miriria.module_vip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.record.PayRecordManager;
import com.google.gson.JsonObject;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.miriria.module_vip.R;
import com.miriria.module_vip.activity.PayWebActivity;
import com.miriria.module_vip.adapter.VipPriceItemAdapter;
import com.yy.encryt_media.fragment.EncrtptionFragment;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.init.types.InitType;
import app.presenter.config.ConfigPresenter;
import app.presenter.config.ConfigView;
import app.util.JsonUtils;
import app.util.UserSession;
import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

// ARouter starts pages on the first test's Application: the test that follows a route runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OpenVipDlgTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private AppCompatActivity activity;

    /**
     * The config comes from the backend's own answer rather than hand-written JSON, so the dialog
     * offers the items the backend will take orders for.
     */
    @Before
    public void nonVipUserWithTheServedConfig() {
        ViewRecorder rec = new ViewRecorder();
        new ConfigPresenter(rec.view(ConfigView.class)).loadConfig(InitType.FUNCTION_TYPE.getCode());
        UserSession.setToolInitData((ToolInitDataResponse) rec.await("onConfigSuccess")[0]);
        backend.signIn("amy");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void aLifetimeOrderFromTheAlbumsScreenReachesThePayPageUnpaid() throws Exception {
        // The media count is raised twice before the fragment is made, so the fragment starts with
        // two media counted.
        UserSession.incrementMediaCount();
        UserSession.incrementMediaCount();
        EncrtptionFragment fragment = new EncrtptionFragment(0);
        // commitNow adds the fragment at once, so its binding exists for the click that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.binding.goTv.performClick();
        OpenVipDlg dlg = fragment.vipDialog;
        // The adapter is set only after the prices have come back, so the test waits for it.
        until(() -> dlg.priceRCV.getAdapter() != null);

        // four items: one scrolling row, the lifetime one highlighted; the first pay way chosen
        assertEquals(4, dlg.priceRCV.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) dlg.priceRCV.getLayoutManager()).getOrientation());
        assertEquals(3, ((VipPriceItemAdapter) dlg.priceRCV.getAdapter()).selectedPosition);
        assertEquals("微信支付", dlg.payType.getText().toString());
        assertEquals("开通会员即表示同意《会员服务协议》", dlg.mTipTv.getText().toString());

        dlg.findViewById(R.id.open_vip).performClick();
        // The started intent is caught in a one-element array because a lambda may assign an array
        // element but not a local variable.
        Intent[] page = new Intent[1];
        until(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PayWebActivity.class.getName(), page[0].getComponent().getClassName());
        String url = page[0].getStringExtra("ROUTER_PARAM_URL");
        // The URL is the backend's base, then the pay path, then the new order's id, which is used
        // to fetch the order itself.
        assertTrue(url, url.startsWith(backend.server().baseUrl() + "pay/page?orderId="));
        JsonObject order = backend.server().order(Uri.parse(url).getQueryParameter("orderId"));
        // Item ids follow list positions plus one: the highlighted position 3 gives item 4, and
        // the first pay way gives pay type 1.
        assertEquals(4, order.get("itemId").getAsLong());
        assertEquals(1, order.get("payType").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // The order id must be in the stored record, and the user stays non-VIP because the order
        // is unpaid.
        assertTrue(records().contains(order.get("orderId").getAsString()));
        assertFalse(UserSession.isVip());
    }

    @Test
    public void aPickedPriceAndPayWayGoIntoTheOrder() throws Exception {
        OpenVipDlg dlg = new OpenVipDlg(activity);
        Object[] answer = new Object[1];
        // The listener keeps the response data, so the order id is read from it instead of from a
        // started page.
        dlg.setOnPayOrderSuccessListener((response, payType) -> answer[0] = response.getData());
        dlg.show();
        // Row 1 exists only after the prices have arrived and been laid out.
        until(() -> dlg.priceRCV.findViewHolderForAdapterPosition(1) != null);
        dlg.priceRCV.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, ((VipPriceItemAdapter) dlg.priceRCV.getAdapter()).selectedPosition);

        dlg.payTypeLl.performClick();
        assertEquals(View.VISIBLE, dlg.mPayWayRv.getVisibility());
        RecyclerView ways = dlg.mPayWayRv;
        until(() -> ways.findViewHolderForAdapterPosition(1) != null);
        // The second pay way closes the way list and shows its name; with price position 1 this
        // gives item 2 and pay type 0, against item 4 and type 1 in the lifetime case.
        ways.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, ways.getVisibility());
        assertEquals("支付宝支付", dlg.payType.getText().toString());

        dlg.findViewById(R.id.open_vip).performClick();
        until(() -> answer[0] != null);
        JsonObject order = backend.server().order((String) ((Map<?, ?>) answer[0]).get("orderId"));
        assertEquals(2, order.get("itemId").getAsLong());
        assertEquals(0, order.get("payType").getAsInt());
    }

    @Test
    public void aRejectedOrderShowsTheServersMessageAndIsNotRecorded() throws Exception {
        // No user with id 999 was made on the backend, so the order is refused; the listener
        // throws if an order goes through anyway.
        UserSession.setLoginResponse(JsonUtils.fromJson("{\"userVo\":{\"userId\":999}}", LoginResponse.class));
        OpenVipDlg dlg = new OpenVipDlg(activity);
        dlg.setOnPayOrderSuccessListener((response, payType) -> { throw new AssertionError("no order"); });
        dlg.show();
        until(() -> dlg.priceRCV.getAdapter() != null);
        dlg.findViewById(R.id.open_vip).performClick();
        // The refusal reaches the user as the server's message in a toast.
        until(() -> "用户不存在，请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was written, so the record key is still absent.
        assertNull(records());

        dlg.findViewById(R.id.close).performClick();
        assertFalse(dlg.isShowing());
    }

    /**
     * Returns the raw stored string that order ids are looked up in, or null when nothing was ever
     * saved under the key.
     */
    private static String records() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PayRecordManager.PREFS, 0)
                .getString(PayRecordManager.KEY, null);
    }

    /**
     * Polls up to 300 times, idling the main looper and then sleeping 20 ms each time: about 6 s
     * plus idle time before failing. Idling lets main-thread work queued by background calls run
     * before each check.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
