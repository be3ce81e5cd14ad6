/*
 * Runs the app's presenters against the local BackendServer over real HTTP, using ViewRecorder
 * proxies as their views, and checks what each view method receives and in what order. BackendRule
 * gives each test a fresh server, and each test starts with the in-memory login cleared. A user
 * exists on the server, and in UserSession, only after backend.signIn. The cancellation and
 * download tests depend on that session to pick the user or to be refused.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.miriria.base_self_innovate.model.VipItemResponse;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.init.types.InitType;
import app.presenter.cancel.CancelPresenter;
import app.presenter.cancel.CancelView;
import app.presenter.config.ConfigPresenter;
import app.presenter.config.ConfigView;
import app.presenter.download.DownloadPresenter;
import app.presenter.download.DownloadView;
import app.presenter.user.UserPresenter;
import app.presenter.user.UserView;
import app.presenter.vip.VipPresenter;
import app.presenter.vip.VipView;
import app.util.JsonUtils;
import app.util.UserSession;
import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class PresentersOverHttpTest {

    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * JUnit makes a new test instance for each test, so each test gets an empty recorder and an
     * await cursor at zero.
     */
    private final ViewRecorder rec = new ViewRecorder();

    @Before
    public void signedOut() {
        // Drops any in-memory login left by an earlier test in the same JVM.
        UserSession.loginResponse = null;
    }

    @Test
    public void functionConfigIsParsedBetweenBeginAndFinish() {
        new ConfigPresenter(rec.view(ConfigView.class)).loadConfig(InitType.FUNCTION_TYPE.getCode());
        // await returns the argument array of the matching call, so index 0 is the parsed config.
        ToolInitDataResponse config = (ToolInitDataResponse) rec.await("onConfigSuccess")[0];
        rec.await("onFinish");
        // rec.names holds every view call in order, so this pins onBegin first and onFinish last
        // with nothing else in between.
        assertEquals(Arrays.asList("onBegin", "onConfigSuccess", "onFinish"), rec.names);
        assertEquals("wx0000000000000000", config.getConfigVo().getWechatAppId());
        assertEquals(2, config.getConfigVo().getPayTypeModels().size());
    }

    @Test
    public void updateAnswerWithCode10010ReachesTheViewAsUpdateDataButAFailedCallAsFailure() throws InterruptedException {
        ConfigPresenter presenter = new ConfigPresenter(rec.view(ConfigView.class));
        presenter.loadConfig(InitType.UPDATE_TYPE.getCode());
        // The update answer reaches onUpdateConfig as data, as the test name states for code
        // 10010, not through onConfigFail.
        ConfigResponse update = (ConfigResponse) rec.await("onUpdateConfig")[0];
        assertTrue(JsonUtils.toJson(update.getInitDataVo()).contains("\"versionName\":\"1.0\""));
        presenter.loadFunctionConfig();
        rec.await("onFinish");
        // Waits 300 ms and idles the looper once more, so that a late onConfigFail would be
        // recorded before its absence is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rec.names.contains("onConfigFail"));

        // With the server stopped, the next call fails to connect, and the presenter hands
        // onConfigFail the network error message as its first argument.
        backend.server().stop();
        presenter.updateConfig();
        assertEquals("网络异常，请稍后重试", rec.await("onConfigFail")[0]);
    }

    @Test
    public void userInfoOfAKnownUserAndTheServersMessageForAnUnknownOne() {
        long id = backend.signIn("amy").getUserVo().getUserId();
        UserPresenter presenter = new UserPresenter(rec.view(UserView.class));
        presenter.loadUser(id, id);
        UserDetailResponse user = (UserDetailResponse) rec.await("onUserSuccess")[0];
        assertEquals(id, user.getUserVo().getUserId());
        // The user detail answer carries the same token as the signed-in session.
        assertEquals(UserSession.getLoginResponse().getUserTokenVo().getToken(), user.getUserTokenVo().getToken());

        // The server knows no user 999, and its message reaches onUserFail unchanged.
        presenter.loadUser(id, 999);
        assertEquals("用户不存在", rec.await("onUserFail")[0]);
    }

    @Test
    public void vipItemsReachTheView() {
        new VipPresenter(rec.view(VipView.class)).loadVipItem();
        VipItemResponse items = (VipItemResponse) rec.await("onVipSuccess")[0];
        // The server offers four items, and the last one is the lifetime plan.
        assertEquals(4, items.getData().size());
        assertEquals("终身", items.getData().get(3).getMonthTip());
    }

    @Test
    public void cancellationRemovesTheUser() {
        LoginResponse login = backend.signIn("bob");
        // cancelRequest takes no user id, so the user that gets removed comes from the signed-in
        // session.
        new CancelPresenter(rec.view(CancelView.class)).cancelRequest();
        rec.await("onCancelSuccess");
        assertFalse(backend.server().hasUser(login.getUserVo().getUserId()));
    }

    @Test
    public void downloadBehaviourIsRecordedAndRefusedWithoutSignIn() {
        DownloadPresenter presenter = new DownloadPresenter(rec.view(DownloadView.class));
        presenter.startDownload(7, 3);
        // Without a login the presenter reports this message and the server records no behaviour.
        assertEquals("用户不存在，请先登录", rec.await("onDownloadFail")[0]);
        assertTrue(backend.server().behaviours().isEmpty());

        backend.signIn("cat");
        presenter.startDownload(7, 3);
        rec.await("onDownloadSuccess");
        // The recorded request shows that startDownload(7, 3) sends 7 as circleId and 3 as
        // behaviorType.
        assertEquals("3", backend.server().behaviours().get(0).get("behaviorType").getAsString());
        assertEquals("7", backend.server().behaviours().get(0).get("circleId").getAsString());
    }
}
