package com.miriria.module_login_register.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.module_login_register.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ActivityStack;
import app.util.UserSession;

/**
 * Sign-in screen: the button asks WeChat for an authorization code; WeChat answers in
 * wxapi.WXEntryActivity, which finishes the sign-in.
 */
@Route(path = "/login_register/login")
public class LoginActivity extends BaseActivity {
    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Needs the function config loaded first, which MainActivity does before routing here. An
        // id left out of that config is passed on as null.
        String appId = UserSession.getToolInitData().getConfigVo().getWechatAppId();
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);
        findViewById(R.id.login_wechat).setOnClickListener(v -> {
            // Checked before sending, so the user gets a message instead of no response.
            if (!wxApi.isWXAppInstalled()) {
                showToast("请先安装微信");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo also asks for the user's profile. WeChat returns the state "login"
            // in its reply for WXEntryActivity.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            wxApi.sendReq(req);
        });
    }

    /**
     * Back leaves the app: the screens behind sign-in are for a signed-in user.
     */
    @Override
    public void onBackPressed() {
        ActivityStack.finishAll();
    }
}
