/*
 * Calls the video presenter against the stub backend and records the view callbacks with
 * ViewRecorder. It checks how a page is cut from the server's list and how an invalid page number
 * is refused.
 */
package com.belnorex.video_module.mvp.video;

import static org.junit.Assert.assertEquals;

import com.belnorex.video_module.vo.VideoListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class GetVideoPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private final ViewRecorder rec = new ViewRecorder();

    @SuppressWarnings("unchecked")
    @Test
    public void aPageIsSlicedFromTheListAndABadPageRefused() {
        GetVideoPresenter presenter = new GetVideoPresenter(rec.view(GetVideoView.class));
        // The arguments are page size 10 and page 3, with pages counted from 1. The page therefore
        // starts at item (3 − 1) × 10 + 1 = 21, which the title below confirms.
        presenter.getVideo(10, 3);
        List<VideoListResponse> page = (List<VideoListResponse>) rec.await("getVideoSuccess")[0];
        assertEquals(10, page.size());
        assertEquals("风景 21", page.get(0).getVideoVo().getTitle());
        // The video URL is the server's base URL plus a media path keyed by the item number.
        assertEquals(backend.server().baseUrl() + "media/video/21.mp4", page.get(0).getVideoVo().getVideoUrl());

        // Page 0 falls outside the 1-based range and must come back as getVideoFailed with the
        // parameter-error text.
        presenter.getVideo(10, 0);
        assertEquals("请求参数错误", rec.await("getVideoFailed")[0]);
    }
}
