/*
 * Asks NetWorkRequest.checkVipTime whether the signed-in user may do the phone-bill sign-in, and
 * passes the answer to the view as one boolean.
 */
package lib.base.core.mvp.signin;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * 话费签到：asks the server whether the user's membership lets them sign in.
 */
public class SignInPresenter {

    public MyFragmentCallback view;

    public SignInPresenter(MyFragmentCallback view) {
        this.view = view;
    }

    public void signIn() {
        NetWorkRequest.checkVipTime(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Only a data value equal to Boolean.TRUE counts as yes. Null or any other value,
                // such as the string "true", gives false.
                view.onSignInResult(Boolean.TRUE.equals(netWordResult.getData()));
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // A failed call is reported the same way as a refusal, so the view cannot tell a
                // network error from "not allowed".
                view.onSignInResult(false);
            }
        }));
    }
}
