/*
 * Drives the video feed fragment against the stub backend that the rule supplies. Setup attaches
 * the fragment to an AppCompatActivity and pumps the main looper until the first page of 10 videos
 * is in the adapter. The item helpers scroll the RecyclerView and wait for a bound view holder.
 * Tests then change the backend's answers through backend.server() and check appending, the
 * empty-page toast, the failure status, the launch of VideoActivity on a tap, and the report
 * sheets behind the more button.
 */
package com.belnorex.video_module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnorex.video_module.R;
import com.belnorex.video_module.activity.VideoActivity;
import com.belnorex.video_module.dialog.GG_ReportDialog;
import com.belnorex.video_module.dialog.ReoprtReasonDlg;
import com.belnorex.video_module.vo.VideoListResponse;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.stub.BackendRule;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * Each test gets its own stub backend through this rule; backend.server() changes what later
     * requests return.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private AppCompatActivity host;
    private VideoFragment fragment;

    @Before
    public void openFeed() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new VideoFragment();
        // commitNow attaches the fragment and builds its view synchronously, so the wait below
        // polls a live adapter.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Every test assumes the first page holds exactly 10 entries.
        await(() -> fragment.adapter.getData().size() == 10);
    }

    /** Runs the main looper (answers, layout frames) until the condition holds. */
    private void await(BooleanSupplier done) {
        // The loop runs at most 300 rounds, each idling 20 ms of looper time and sleeping 10 ms of
        // real time, so it gives up after roughly 6 s of looper time. The real sleep lets replies
        // produced off the main thread arrive before the next poll.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The final check runs after the loop, so a timeout fails with an assertion instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private View item(int position) {
        // A view holder only exists after the layout pass that the scroll posts, so the helper
        // waits for it before reading itemView.
        fragment.recyclerView.scrollToPosition(position);
        await(() -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private void scrollToEnd() {
        // Scrolling to the last adapter position brings the list's end into view, which is what
        // the fragment's load-more waits on.
        item(fragment.adapter.getItemCount() - 1);
    }

    @Test
    public void showsAPageAndAppendsTheNextOnLoadMore() {
        VideoListResponse.VideoVo first = fragment.adapter.getData().get(0).getVideoVo();
        assertEquals(first.getTitle(), ((TextView) item(0).findViewById(R.id.tv_title)).getText().toString());
        // The first page is copied so that, after loading more, the first 10 entries can be shown
        // unchanged; the second page must be appended, not swapped in.
        List<VideoListResponse> shown = new ArrayList<>(fragment.adapter.getData());

        scrollToEnd();
        await(() -> fragment.adapter.getData().size() == 20);
        assertTrue(fragment.loadingMore);
        assertEquals(shown, fragment.adapter.getData().subList(0, 10));
    }

    @Test
    public void anEmptyPageEndsLoadMore() {
        // With zero videos kept, the next page comes back empty. The fragment must show the
        // no-more toast and leave the list at 10.
        backend.server().keepVideos(0);
        scrollToEnd();
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, fragment.adapter.getData().size());
    }

    @Test
    public void aFailedLoadMoreSaysSoAndStopsLoading() {
        // With the server stopped, the next request fails; the load-more module must reach Fail
        // and the network-error toast must show.
        backend.server().stop();
        scrollToEnd();
        await(() -> fragment.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapPlaysTheVideoInVideoActivity() {
        // Row 1 is used so the check does not pass by always playing the first entry.
        String url = fragment.adapter.getData().get(1).getVideoVo().getVideoUrl();
        item(1).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so VideoActivity is built from that intent
        // to see what it does with it.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, started).setup().get();
        JzvdStd player = video.findViewById(R.id.jz_video);
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        // The player must have become Jzvd's current player, not merely have received the URL.
        assertSame(player, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void moreOpensTheReportSheetAndItsReportItemTheReasonSheet() {
        item(0).findViewById(R.id.img_more).performClick();
        GG_ReportDialog report = (GG_ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());

        report.findViewById(R.id.tv_report).performClick();
        // The report sheet closes before the reason sheet opens, so the latest dialog is then the
        // reason sheet.
        assertFalse(report.isShowing());
        ReoprtReasonDlg reasons = (ReoprtReasonDlg) ShadowDialog.getLatestDialog();
        assertTrue(reasons.isShowing());
    }
}
