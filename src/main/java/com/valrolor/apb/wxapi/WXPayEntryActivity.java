/*
 * Receives WeChat pay results from the SDK and reports them over EventBus as a PayResultEvent. An
 * errCode of 0 posts code 0 with a success message, and any other errCode posts code -1 with a
 * failure message, after which the activity finishes.
 */
package com.valrolor.apb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.common.base.event.PayResultEvent;
import app.util.AppLogger;
import app.util.UserSession;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is ever set; the activity only passes its intent to the SDK.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        wxApi = WXAPIFactory.createWXAPI(this, UserSession.getToolInitData().getConfigVo().getWechatAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest callback intent rather than the one
        // that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        AppLogger.logError("onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayResp resp = (PayResp)baseResp;
        String onExtData = resp.extData;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every nonzero errCode, including a user cancel, is reported the same way, as code
            // -1.
            if (resp.errCode != 0) {
                EventBus.getDefault().post(new PayResultEvent(-1, "支付失败"));
            } else {
                EventBus.getDefault().post(new PayResultEvent(0, "支付成功"));
            }
            // Only pay responses finish the activity; a response of any other type leaves it open.
            finish();
        }
    }
}
