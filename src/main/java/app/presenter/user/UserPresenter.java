/*
 * Fetches one user's details by user id and app id and passes them to a UserView. The view's
 * onBegin and onFinish bracket the request. A failed call, and a success whose code is neither 0
 * nor 1000, both reach onUserFail with a message. Otherwise the data is parsed into
 * UserDetailResponse and passed to onUserSuccess.
 */
package app.presenter.user;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

import app.util.AppLogger;
import app.util.JsonUtils;

/**
 * 指定用户的业务逻辑
 */
public class UserPresenter {

    public UserView view;

    public UserPresenter(UserView userView) {
        this.view = userView;
    }

    /**
     * 得到指定用户信息
     */
    public void loadUser(long userId, long appId) {
        NetWorkRequest.getUserInfo(userId, appId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                AppLogger.logError("getUser  fail:" + JsonUtils.toJson(netWordResult));
                view.onUserFail(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // A response can reach onSuccess and still be refused. Codes 0 and 1000 pass; any
                // other, such as 401, takes the result's message and returns before parsing.
                if (netWordResult.getCode() != 0 && netWordResult.getCode() != 1000) {
                    AppLogger.logError("getUser  fail:" + JsonUtils.toJson(netWordResult));
                    view.onUserFail(netWordResult.getMessage());
                    return;
                }
                // Logged at error level on success too, with the whole result written out as JSON.
                AppLogger.logError("getUser  success:" + JsonUtils.toJson(netWordResult));
                UserDetailResponse userDetail = JsonUtils.fromObject(netWordResult.getData(), UserDetailResponse.class);
                view.onUserSuccess(userDetail);
            }

        }));
    }
}
