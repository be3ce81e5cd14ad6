package com.miriria.base_self_innovate.base_network;

import rx.Subscriber;

/**
 * 网络请求回调：onBegin when the call is subscribed, then onSuccess for codes 0 and 1000, onFail
 * with the result and its message for any other code or a call that fails, then onEnd.
 */
public class NetWorkCallBack {

    /** Code of the result handed to onFail when the call itself fails. */
    public static final int CODE_NETWORK_ERROR = -1;

    /**
     * Must be non-null; every event calls into it.
     */
    private final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public Subscriber<NetWordResult> getNetWorkSubscriber() {
        return new Subscriber<NetWordResult>() {
            @Override
            public void onStart() {
                // Runs on the subscribing thread before the request goes out.
                callBack.onBegin();
            }

            @Override
            public void onNext(NetWordResult result) {
                if (result.getCode() == 0 || result.getCode() == 1000) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFail(result, result.getMessage());
                }
            }

            @Override
            public void onCompleted() {
                callBack.onEnd();
            }

            @Override
            public void onError(Throwable e) {
                // Any Throwable lands here, including no connection, a timeout, an HTTP error
                // status or a body that fails to parse, all with code -1 and this one message.
                // onEnd is called here because onCompleted never follows onError.
                String message = "网络异常，请稍后重试";
                callBack.onFail(new NetWordResult(CODE_NETWORK_ERROR, message), message);
                callBack.onEnd();
            }
        };
    }

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onSuccess(NetWordResult netWordResult);

        void onFail(NetWordResult netWordResult, String message);
    }
}
