/*
 * Signs a user in with a WeChat unionid. setUnionId sends the request at once, and the callback
 * reports begin and finish to LoginView, followed by either a LoginResponse built from the
 * answer's data or the failure text.
 */
package com.common.base.mvp.login;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.LoginResponse;

import app.util.JsonUtils;

/**
 * 微信登录：signs in with the WeChat unionid.
 */
public class LoginPresenter {

    public LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void setUnionId(String unionId) {
        NetWorkRequest.userLoginWechat(unionId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // JsonUtils maps the data field to LoginResponse. Nothing is saved here, so
                // storing the login state is left to the view.
                view.onLoginSuccess(JsonUtils.fromObject(netWordResult.getData(), LoginResponse.class));
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // Failures go to onMessage; this presenter never calls onCancel.
                view.onMessage(message);
            }
        }));
    }
}
