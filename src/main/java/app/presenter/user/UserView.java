package app.presenter.user;

import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

import app.presenter.base.BaseView;

/**
 * 指定用户的视图
 */
public interface UserView extends BaseView {

    /**
     * 显示用户信息
     */
    void onUserSuccess(UserDetailResponse userDetail);

    /**
     * 显示指定用户信息失败
     */
    void onUserFail(String message);

}
