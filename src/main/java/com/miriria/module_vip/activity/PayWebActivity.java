/*
 * Shows a payment web page in a WebView and reacts to the payment outcome. onCreate binds the
 * views, has ARouter fill url from the intent, registers with EventBus, and only then loads url
 * through a WebViewHelper. When a PayResultEvent arrives, a dialog shows the result, and its
 * confirm button closes the activity. The registration made in onCreate is undone in onDestroy.
 */
package com.miriria.module_vip.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.module_vip.R;
import com.miriria.module_vip.R2;
import com.miriria.module_vip.dialog.PayResultDialog;

import com.common.base.event.PayResultEvent;
import common.app.web.helper.WebViewHelper;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/vip/webpay")
public class PayWebActivity extends BaseActivity {

    @BindView(R2.id.mWebView)
    public WebView mWebView;

    @Autowired(name = "ROUTER_PARAM_URL")
    public String url;
    public WebViewHelper webHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // This must come after ButterKnife.bind and ARouter inject, because it attaches mWebView
        // and loads url, and both are still null before those calls.
        setupWebHelper();
    }

    public final void setupWebHelper() {
        webHelper = new WebViewHelper(this);
        webHelper.setJavaScriptEnabled(true);
        webHelper.setCacheEnabled(false);
        webHelper.attach(mWebView);
        webHelper.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the default bus from delivering events to
        // this activity or keeping a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With no thread mode set, EventBus runs this on the posting thread. Each event builds and
     * shows a new dialog.
     */
    @Subscribe
    public void onPayResultCallback(PayResultEvent event) {
        // 处理支付结果
        PayResultDialog payResultDialog = new PayResultDialog(this, event.getResult(), new PayResultDialog.OnPayResultListener() {
            @Override
            public void onConfirm() {
                PayWebActivity.this.finish();
            }
        });
        payResultDialog.show();
    }
}
