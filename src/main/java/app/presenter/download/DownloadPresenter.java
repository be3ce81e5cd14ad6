/*
 * Reports a download behaviour for a model to the server and tells a DownloadView whether it was
 * accepted. The view's onBegin and onFinish bracket the request. A transport failure and a success
 * carrying an unexpected code both end in onDownloadFail; any other response calls
 * onDownloadSuccess.
 */
package app.presenter.download;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

import app.util.AppLogger;
import app.util.JsonUtils;

public class DownloadPresenter {

    public DownloadView view;

    public DownloadPresenter(DownloadView view) {
        this.view = view;
    }

    public void startDownload(long behaviorCode, long modelId) {
        NetWorkRequest.addDownloadBehavior(behaviorCode, modelId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                AppLogger.logError("addBehavior  onfail:" + JsonUtils.toJson(netWordResult));
                view.onDownloadFail(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                AppLogger.logInfo(netWordResult.toString());
                // Only codes 0 and 1000 count as success. For example, code 500 sends the result's
                // own message to onDownloadFail and returns before onDownloadSuccess.
                if (netWordResult.getCode() != 0 && netWordResult.getCode() != 1000) {
                    view.onDownloadFail(netWordResult.getMessage());
                    return;
                }
                view.onDownloadSuccess();
            }
        }));
    }
}
