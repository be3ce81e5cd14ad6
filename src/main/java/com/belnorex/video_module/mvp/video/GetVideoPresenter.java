/*
 * Fetches one page of the video list and turns the answer's data into VideoListResponse objects
 * for GetVideoView. The view is also told when the call begins and finishes, or receives the
 * failure text.
 */
package com.belnorex.video_module.mvp.video;

import com.belnorex.video_module.vo.VideoListResponse;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

import java.util.List;

import app.util.JsonUtils;

/**
 * 首页视频列表
 */
public class GetVideoPresenter {

    public GetVideoView view;

    public GetVideoPresenter(GetVideoView view) {
        this.view = view;
    }

    /**
     * size and page are passed unchanged, in this order, to the request.
     */
    public void getVideo(int size, int page) {
        NetWorkRequest.getVideo(size, page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Only list-shaped data is converted. Any other shape, including null, yields a
                // null list, which getVideoSuccess must handle.
                List<VideoListResponse> list = netWordResult.getData() instanceof List
                        ? JsonUtils.listFromJsonObject(netWordResult.getData(), VideoListResponse.class) : null;
                view.getVideoSuccess(list);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // The failure text goes to the view unchanged.
                view.getVideoFailed(message);
            }
        }));
    }
}
