/*
 * Loads the VIP item data and passes it to a VipView. The view's onBegin and onFinish bracket the
 * request. A failure sends its message to onVipFail, and on success the data is parsed into
 * VipItemResponse for onVipSuccess.
 */
package app.presenter.vip;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.VipItemResponse;

import app.util.JsonUtils;

public class VipPresenter {

    public VipView view;

    public VipPresenter(VipView vipView) {
        this.view = vipView;
    }

    /**
     * 获取vip消息
     */
    public void loadVipItem() {
        NetWorkRequest.getVipItem(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                view.onVipFail(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // No result code is checked here, so any response that reaches onSuccess is parsed
                // and handed to the view.
                VipItemResponse vipItemBean = JsonUtils.fromObject(netWordResult.getData(), VipItemResponse.class);
                view.onVipSuccess(vipItemBean);
            }
        }));
    }
}
