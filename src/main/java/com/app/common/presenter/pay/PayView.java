package com.app.common.presenter.pay;

import com.miriria.base_self_innovate.base_network.NetWordResult;

import app.presenter.base.BaseView;

/**
 * 支付下单的视图
 */
public interface PayView extends BaseView {

    /** The order the server created, with the pay type it was asked for. */
    void onPayOrderResult(NetWordResult response, int payType);

    /** The order was refused or the call failed. */
    void onRequestError(String msg);
}
