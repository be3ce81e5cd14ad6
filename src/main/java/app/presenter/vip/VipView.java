package app.presenter.vip;

import com.miriria.base_self_innovate.model.VipItemResponse;

import app.presenter.base.BaseView;

/**
 * 用户vip的视图
 */
public interface VipView extends BaseView {

    /**
     * 显示用户vip信息
     */
    void onVipSuccess(VipItemResponse vipItemBean);

    /**
     * 显示用户vip信息 fail
     */
    void onVipFail(String message);

}
