package com.belnorex.video_module.mvp.video;

import com.belnorex.video_module.vo.VideoListResponse;

import java.util.List;

import app.presenter.base.BaseView;

/**
 * 视频列表的视图
 */
public interface GetVideoView extends BaseView {

    /** One page of videos; null when the answer could not be read. */
    void getVideoSuccess(List<VideoListResponse> list);

    /**
     * Carries the failure message from the network callback.
     */
    void getVideoFailed(String msg);
}
