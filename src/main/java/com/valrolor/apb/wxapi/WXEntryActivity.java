/*
 * Receives WeChat SDK login callbacks and turns an authorization code into a union id for
 * LoginPresenter. onCreate and onNewIntent pass the intent to the SDK, which calls onResp. A
 * successful auth response sends an access-token request, passing the handler and code 1. Case 1
 * of the handler then sends a user-info request with code 4, and case 4 stores sex and gives the
 * union id to setUnionId. The activity is also the LoginView, so presenter toasts and
 * onLoginSuccess, which saves the session and routes onward, come back here.
 */
package com.valrolor.apb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.base.mvp.login.LoginPresenter;
import com.common.base.mvp.login.LoginView;
import app.util.AppLogger;
import app.util.JsonUtils;
import app.util.LoginStateSaver;
import app.util.ToastUtils;
import app.util.UserSession;
import com.common.net.http.HttpClient;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.module_login_register.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginView {

    public IWXAPI wxApi;

    public LoginPresenter loginPresenter;
    /**
     * The handler field is built during construction on the main thread, so the no-argument
     * Handler binds to the main looper and these cases run there.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // access_token response from the authorization code
                case 1:
                    Bundle bundleAccessToken = msg.getData();
                    try {
                        JSONObject jsToken = new JSONObject(bundleAccessToken.getString("result"));

                        // This stores the union id from the token reply; the union id that reaches
                        // the presenter is the one read again from the user-info reply in case 4.
                        unionId = jsToken.getString("unionid");
                        String accessToken = jsToken.getString("access_token");
                        String refreshToken = jsToken.getString("refresh_token");
                        String scope = jsToken.getString("scope");

                        // Any missing key in the token JSON throws JSONException before this line,
                        // and then no user-info request is made.
                        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                accessToken, jsToken.getString("openid"));
                        HttpClient.request(handler, url, 4);
                    } catch (JSONException e) {

                    }
                    break;
                // user info response
                case 4:
                    Bundle bundle4UserInfo = msg.getData();
                    try {
                        JSONObject jsUserInfo = new JSONObject(bundle4UserInfo.getString("result"));
                        AppLogger.logError("wechatJson:"+ JsonUtils.toJson(jsUserInfo));
                        // getInt throws if sex is absent, in which case setUnionId on the next
                        // line is never reached.
                        sex = jsUserInfo.getInt("sex");
                        loginPresenter.setUnionId(jsUserInfo.getString("unionid"));
                    } catch (JSONException e) {

                    }
                    break;
            }
        }
    }

    public MessageHandler handler = new MessageHandler();
    public String unionId;
    public int sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        loginPresenter = new LoginPresenter(this);
        // The app id comes from UserSession's config, so that init data must already be loaded
        // when this activity is created.
        wxApi = WXAPIFactory.createWXAPI(this, UserSession.getToolInitData().getConfigVo().getWechatAppId(),
                false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // finish only schedules the activity's end, so the requests sent below still run and reply
        // to the handler.
        finish();

        // Only a successful auth response continues; any other type or error code just closes the
        // activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String authCode = ((SendAuth.Resp)baseResp).code;
            // The token URL combines the configured app id and app secret with the code returned
            // by the SDK.
            String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    UserSession.getToolInitData().getConfigVo().getWechatAppId(), UserSession.getToolInitData().getConfigVo().getWechatAppSecret(),
                    authCode);
            HttpClient.request(handler, url, 1);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance hands each new intent to the SDK as well, so onResp fires for it too.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onMessageShow(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The session and saved login state are written before routing, so the next screen sees
        // the logged-in user.
        UserSession.setLoginResponse(loginResponse);
        LoginStateSaver.saveLoginState(loginResponse.getUserVo().getUserId());
        // A nonzero vipPageState with a non-VIP user goes to the VIP guide; for example, state 1
        // with isVip false routes there, while state 0 always goes to main.
        if (UserSession.getToolInitData().getConfigVo().getVipPageState() != 0 && !UserSession.isVip()) {
            ARouter.getInstance().build("/login_register/guide_vip").navigation();
        } else {
            ARouter.getInstance().build("/app/main").navigation(this);
        }
        finish();
    }
}
