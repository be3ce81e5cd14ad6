/*
 * Checks LoginActivity's WeChat button with and without the WeChat app installed. Setup stores a
 * config holding a WeChat app id, opens the page by its route, and builds the activity from the
 * intent the route started, so the page gets the route's extras. With WeChat present, a click must
 * start WeChat with a SendAuth request; without it, a toast is shown and nothing is started.
 */
package com.miriria.module_login_register.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.miriria.module_login_register.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonUtils;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        // The config is put in the session before the activity is built, so it is already there
        // when the page is created.
        UserSession.setToolInitData(JsonUtils.fromJson("{\"configVo\":{\"wechatAppId\":\"wx0000000000000000\"}}",
                ToolInitDataResponse.class));
        ARouter.getInstance().build("/login_register/login").navigation();
        // Under Robolectric, navigation only records the start; building the activity from that
        // intent is what runs the page.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
    }

    @Test
    public void weChatButtonAsksWeChatForASignInCode() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under this name makes WeChat count as installed; the other test
        // skips this and gets the install toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        activity.findViewById(R.id.login_wechat).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras, so the scope checked is what WeChat
        // would receive.
        SendAuth.Req request = new SendAuth.Req(sent.getExtras());
        assertEquals("snsapi_userinfo", request.scope);
        // This extra must name the sending app's own package.
        assertEquals(activity.getPackageName(), sent.getStringExtra("_mmessage_appPackage"));
    }

    @Test
    public void withoutWeChatTheButtonSaysToInstallIt() {
        activity.findViewById(R.id.login_wechat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
