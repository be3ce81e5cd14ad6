/*
 * Sends an add-relation request through NetWorkRequest and reports the outcome to the
 * AddRelationView given at construction. start and stop do nothing, and the callback ignores begin
 * and end, so no loading state or cancellation is handled here.
 */
package com.miriria.base_self_innovate.mvp.addRelation;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class AddRelationPresenter implements BasePresenter {

    private AddRelationView view;


    public AddRelationPresenter(AddRelationView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Only state reaches the view on success, and no other argument is reported back.
     */
    public void addRelation(long toUserId, int state, int resourceType, int extendId) {
        // All four arguments go to NetWorkRequest unchanged, with the anonymous callback wrapped
        // in NetWorkCallBack.
        NetWorkRequest.addRelation(toUserId, state, resourceType, extendId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) {
                view.onAddSucce(state);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // Only the message reaches the view; the result object is dropped.
                view.onAddFail(msg);
            }
        }));
    }
}
