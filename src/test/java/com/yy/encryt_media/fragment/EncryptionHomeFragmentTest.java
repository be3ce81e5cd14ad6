/*
 * Hosts EncryptionHomeFragment in a bare BaseActivity, signed in as a user on BackendRule's
 * server. It checks the two tabs, the description screen, recreation and the gate on each tab's
 * enter button. RouteRecorder only records ARouter calls, so the tests assert routes and, where
 * needed, build the target activity by hand from routed(). The gate is driven through the static
 * UserSession: its media count, its teenager password and its VIP flag. Two tests end with the
 * user made VIP, once through a posted PayResultEvent and once through the pay page and the WeChat
 * pay answer.
 */
package com.yy.encryt_media.fragment;

import static backend.stub.ViewRecorder.idleUntil;
import static com.yy.encryt_media.activity.PrivateSpaceActivityTest.click;
import static com.yy.encryt_media.activity.PrivateSpaceActivityTest.routed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.event.PayResultEvent;
import com.evriza.kjlyui.RouteRecorder;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.module_vip.activity.PayWebActivity;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valrolor.apb.wxapi.WXPayEntryActivity;
import com.valrolor.apb.wxapi.WeChatAnswer;
import com.yy.encryt_media.activity.SafeDesActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;
import backend.stub.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class EncryptionHomeFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ActivityController<BaseActivity> host;
    private EncryptionHomeFragment home;
    private long userId;

    @Before
    public void setUp() throws Exception {
        // UserSession is static and outlives a test, so the earlier test's login is dropped before
        // signing in.
        UserSession.loginResponse = null;
        // Kept for makeVip, which works on the server's user id.
        userId = backend.signIn("amy").getUserVo().getUserId();
        RouteRecorder.install();
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        home = new EncryptionHomeFragment();
        // commitNow and the idle make sure the fragment's binding and tab fragments exist before
        // any test touches them.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Earlier tests' fragments would otherwise answer this test's pay results too. */
    @After
    public void leaveTheBus() {
        EventBus.getDefault().unregister(home);
    }

    /** The tab handed to the password screen (not part of this app: the route is only recorded). */
    private static int passwordRouteTab() {
        assertEquals("/encryt/INPUT_PW", RouteRecorder.last().getPath());
        // Gives -1 when the extra is missing, and no assertion here accepts -1.
        return RouteRecorder.last().getExtras().getInt("encryt_arouter_key", -1);
    }

    private View enter(int tab) {
        // Indexes 0 and 1 are the two tab fragments; the one at index 1 reads 进入私密图片.
        return home.tabFragments.get(tab).binding.goTv;
    }

    @Test
    public void tabsSwitchAndTheDescriptionOpens() {
        // picTv selects tab 1: its line shows, the other tab's line hides, and tab 0's fragment is
        // hidden.
        click(home.binding.picTv);
        assertEquals(View.VISIBLE, home.binding.picLineIv.getVisibility());
        assertEquals(View.GONE, home.binding.videoLineIv.getVisibility());
        assertTrue(home.tabFragments.get(0).isHidden());
        assertFalse(home.tabFragments.get(1).isHidden());
        assertEquals("进入私密图片", ((android.widget.TextView) enter(1)).getText().toString());

        click(home.binding.desIv);
        // desIv only records the route, so the description activity is built from that route here.
        SafeDesActivity des = Robolectric.buildActivity(SafeDesActivity.class, routed("/encryt/safe_des_activity")).setup().get();
        click(des.findViewById(com.yy.encryt_media.R.id.mBackIv));
        assertTrue(des.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsTheTwoTabsAndTheOldHomeLeavesTheBus() {
        click(home.binding.picTv);
        EncryptionHomeFragment old = home;
        // Recreation makes a new fragment. The old one must have left EventBus, or it would still
        // receive pay results.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(old));

        home = (EncryptionHomeFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // There are exactly two child fragments after the restore, so the tabs are not added a
        // second time.
        assertEquals(2, home.getChildFragmentManager().getFragments().size());
        assertEquals("进入私密图片", ((android.widget.TextView) enter(1)).getText().toString());
        // The restored screen shows tab 0 again, even though picTv was clicked before recreate.
        assertFalse(home.tabFragments.get(0).isHidden());
        click(home.binding.picTv);
        assertTrue(home.tabFragments.get(0).isHidden());
        assertFalse(home.tabFragments.get(1).isHidden());
    }

    @Test
    public void enterGoesOnInTheTrialRefusesTeenagersAndOffersVipAfter() {
        // Before any media count is recorded, entering routes straight to the password screen with
        // the tab's index.
        click(enter(1));
        assertEquals(1, passwordRouteTab());

        // Two increments end the trial for a non-VIP user, as the later enter clicks show.
        UserSession.incrementMediaCount();
        UserSession.incrementMediaCount();
        // Cleared so that the final check proves the VIP offer records no route.
        RouteRecorder.postcards.clear();
        // With a teenager password set, entry is refused with a toast and no dialog is shown.
        UserSession.setTeenagerPassword("1234");
        click(enter(0));
        assertEquals("该模式下暂不支持使用", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        UserSession.setTeenagerPassword("");
        click(enter(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OpenVipDlg && dialog.isShowing());
        assertTrue(RouteRecorder.postcards.isEmpty());
    }

    @Test
    public void aPaidUserIsReloadedAndLetIn() throws InterruptedException {
        UserSession.incrementMediaCount();
        UserSession.incrementMediaCount();
        assertFalse(UserSession.isVip());
        // Only the server's record changes; the local session stays non-VIP until the user is
        // reloaded.
        backend.server().makeVip(userId, 1);

        // A pay result with code 0 makes the fragment reload the user, and idleUntil waits until
        // the reloaded session is VIP.
        EventBus.getDefault().post(new PayResultEvent(0, "支付成功"));
        idleUntil(UserSession::isVip);
        assertTrue(UserSession.isVip());

        click(enter(0));
        assertEquals(0, passwordRouteTab());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPaymentMadeOnThePayPageMakesTheUserVipBackOnTheLauncher() throws Exception {
        UserSession.incrementMediaCount();
        UserSession.incrementMediaCount();
        click(enter(0));
        OpenVipDlg dialog = home.tabFragments.get(0).vipDialog;
        // The price list loads from the server, so open_vip is clicked only after its adapter is
        // set.
        idleUntil(() -> ((RecyclerView) dialog.findViewById(com.miriria.module_vip.R.id.priceRCV)).getAdapter() != null);
        click(dialog.findViewById(com.miriria.module_vip.R.id.open_vip));
        // Waits for the pay route to be recorded after the order request.
        idleUntil(() -> RouteRecorder.last() != null);

        // Pauses and stops the host, as happens when the pay page covers it.
        host.pause().stop(); // the pay page comes to the front
        PayWebActivity page = Robolectric.buildActivity(PayWebActivity.class, routed("/vip/webpay")).setup().get();
        // The order id comes from the query of the page's URL. markOrderPaid also makes the
        // order's user VIP for the order's months.
        backend.server().markOrderPaid(Uri.parse(page.url).getQueryParameter("orderId"));
        PayResp answer = new PayResp();
        answer.errCode = 0;
        // errCode 0 is the success code in WeChat's PayResp. The answer reaches WXPayEntryActivity
        // through the intent that WeChatAnswer.to builds.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatAnswer.to(WXPayEntryActivity.class, answer)).setup();
        // Confirming the dialog that follows finishes the pay page.
        click(ShadowDialog.getLatestDialog().findViewById(com.miriria.module_vip.R.id.tv_confirm));
        assertTrue(page.isFinishing());

        // When the host comes back, the user is reloaded and the VIP dialog is dismissed.
        host.restart().resume();
        idleUntil(UserSession::isVip);
        assertFalse(dialog.isShowing());
    }
}
