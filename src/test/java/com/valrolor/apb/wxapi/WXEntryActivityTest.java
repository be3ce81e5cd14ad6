/*
 * Checks that a WeChat sign-in answer arriving at WXEntryActivity signs the user in through the
 * test backend. The function config is loaded from the backend and the HTTP client is pointed at
 * it. The activity is then built from a WeChatAnswer intent that carries a successful SendAuth
 * response. The activity finishes at once, and after idling until the session is signed in, the
 * test checks the union id, the saved user id, the stored login response and the route toast.
 */
package com.valrolor.apb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.net.http.HttpClient;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.presenter.config.ConfigView;
import app.presenter.config.ConfigPresenter;
import app.util.LoginStateSaver;
import app.util.PrefsHelper;
import app.util.UserSession;
import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        // These fields are static; resetting them keeps this backend's address and user out of
        // later tests.
        HttpClient.apiUrl = null;
        UserSession.loginResponse = null;
        UserSession.toolInitData = null;
    }

    @Test
    public void weChatSignInAnswerSignsTheUserInThroughTheStandIn() throws InterruptedException {
        ViewRecorder config = new ViewRecorder();
        new ConfigPresenter(config.view(ConfigView.class)).loadFunctionConfig();
        UserSession.setToolInitData((ToolInitDataResponse) config.await("onConfigSuccess")[0]);
        // Pointing apiUrl at the backend sends the sign-in calls there.
        HttpClient.apiUrl = backend.server().baseUrl();
        ARouter.openDebug(); // a route that is not there is told in a toast

        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the answer as a success; the code sent is "code1", and the union id that
        // comes back must be "union_code1".
        resp.errCode = 0;
        resp.code = "code1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                WeChatAnswer.to(WXEntryActivity.class, resp)).setup().get();
        // The entry activity finishes right away, before sign-in completes, so the wait below is
        // needed.
        assertTrue(entry.isFinishing());
        ViewRecorder.idleUntil(UserSession::isLogin);

        assertTrue(UserSession.isLogin());
        assertEquals("union_code1", entry.unionId);
        // The saved user id must belong to a user the backend now knows.
        long userId = PrefsHelper.getInstance().getLong(LoginStateSaver.LOGIN_USER_ID, 0);
        assertTrue(backend.server().hasUser(userId));
        // With the field cleared, the getter must still give back the same user, read from what
        // sign-in saved.
        UserSession.loginResponse = null;
        assertEquals(userId, UserSession.getLoginResponse().getUserVo().getUserId());
        // the stand-in's config asks for the VIP page and a new user is not VIP
        assertFalse(UserSession.isVip());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/login_register/guide_vip"));
    }
}
