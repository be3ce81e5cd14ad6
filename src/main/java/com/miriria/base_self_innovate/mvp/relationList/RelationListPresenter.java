/*
 * Fetches one page of a user's relation list and hands the parsed users to the RelationListView
 * given at construction. getRelationList passes its arguments unchanged to
 * NetWorkRequest.relationList; on success the response data is converted by GsonUtil into
 * UserDetailResponse objects and logged before and after conversion, and on failure only the
 * message is forwarded. start and stop are empty.
 */
package com.miriria.base_self_innovate.mvp.relationList;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.util.GsonUtil;
import com.miriria.base_self_innovate.util.LogUtil;

import java.util.ArrayList;

public class RelationListPresenter implements BasePresenter {

    private RelationListView view;

    public RelationListPresenter(RelationListView relationListView) {
        this.view = relationListView;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public void getRelationList(long userId, int type, int page, int size) {
        NetWorkRequest.relationList(userId, type, page, size, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) {
                LogUtil.d("result:" + GsonUtil.GsonToString(result.getData()));
                // The cast assumes GsonToList returns an ArrayList at runtime; any other List type
                // would throw ClassCastException here.
                ArrayList<UserDetailResponse> userVos = (ArrayList<UserDetailResponse>) GsonUtil.GsonToList(result.getData(), UserDetailResponse.class);
                LogUtil.d("result  userVos:" + GsonUtil.GsonToString(userVos));
                view.onGetRelationSucce(userVos);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onGetRelationFail(msg);
            }
        }));
    }
}
