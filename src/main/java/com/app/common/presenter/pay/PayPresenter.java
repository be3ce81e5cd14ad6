/*
 * Asks the server to create a pay order and relays the callback's stages to PayView. The view
 * receives begin, finish, and then either the server's answer or the error message.
 */
package com.app.common.presenter.pay;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * 支付下单
 */
public class PayPresenter {

    public PayView view;

    public PayPresenter(PayView view) {
        this.view = view;
    }

    /**
     * payType is final so the anonymous callback can hand it back with the result, letting the
     * view tell which kind of payment the order belongs to.
     */
    public void createOrder(long userId, final int payType, long itemId, int type) {
        NetWorkRequest.payOrder(userId, payType, itemId, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                // The callback's end stage maps to the view's onFinish.
                view.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onPayOrderResult(netWordResult, payType);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                view.onRequestError(message);
            }
        }));
    }
}
