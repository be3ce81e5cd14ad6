/*
 * Callbacks a login screen receives from LoginPresenter.
 */
package com.common.base.mvp.login;

import com.miriria.base_self_innovate.model.LoginResponse;

import app.presenter.base.BaseView;

/**
 * 登录的视图
 */
public interface LoginView extends BaseView {

    void onMessage(String msg);

    /**
     * LoginPresenter never calls this method.
     */
    void onCancel();

    void onLoginSuccess(LoginResponse loginResponse);
}
