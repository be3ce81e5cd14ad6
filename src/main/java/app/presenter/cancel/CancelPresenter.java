/*
 * Sends the account cancellation request and reports the outcome to a CancelView. A failure passes
 * its message to onMessageShow, and a success calls onCancelSuccess.
 */
package app.presenter.cancel;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class CancelPresenter {

    public CancelView view;

    public CancelPresenter(CancelView view) {
        this.view = view;
    }

    /**
     * @desc ：注销账号
     */
    public void cancelRequest() {
        NetWorkRequest.cancellation(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            // Begin and end are left empty, so the view's onBegin and onFinish are not called for
            // this request.
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                view.onMessageShow(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onCancelSuccess();
            }

        }));
    }
}
