/*
 * Opens TrimVideoActivity on videos that exist only as metadata and frames registered with
 * Robolectric's ShadowMediaMetadataRetriever. It waits for the activity's thumbnail thread, then
 * drives the range seek bar, the thumbnail strip and the save button. The expected numbers show
 * the duration rounded to whole seconds (7400 ms gives 7000, 24600 ms gives 25000). They also show
 * ten thumbnails for a short video, one per second for a long one, and a selection window of at
 * most 10 s. Only the first test signs in, and UserSession is cleared after each test.
 */
package com.yy.yy_edit_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.yy.yy_edit_video.adapter.TrimVideoAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.util.JsonUtils;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityTest {

    @After
    public void dropSession() {
        // UserSession is static; without this reset, the first test's login would carry into the
        // next test.
        UserSession.loginResponse = null;
    }

    private static void idle() {
        // idleFor advances the paused main looper's clock by 50 ms, so work posted with a delay of
        // up to 50 ms also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Describes a video of durationMs to the retriever (a frame each 100 ms) and opens the screen on it. */
    private static TrimVideoActivity open(String path, long durationMs) throws InterruptedException {
        DataSource source = DataSource.toDataSource(path);
        // The duration is given as a string, which is how the retriever reports it.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        for (long t = 0; t <= durationMs; t += 100) {
            // Frame times are in microseconds, hence t * 1000. A 7400 ms video gives 75 frames, at
            // 0, 100 and so on up to 7400 ms.
            ShadowMediaMetadataRetriever.addFrame(source, t * 1000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        ARouter.getInstance().build("/yy_edit_video/trim_video_activity").withString("videoPath", path)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrimVideoActivity activity = Robolectric.buildActivity(TrimVideoActivity.class, intent).setup().get();
        // thumbnailTask is set at some later step, so this polls up to 500 times at 10 ms each. If
        // it is still null after that, the join below throws.
        for (int i = 0; i < 500 && activity.thumbnailTask == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Allows up to 10 s for the thread to finish, then idles so the thumbnails it posted reach
        // the adapter.
        activity.thumbnailTask.join(10000);
        idle();
        return activity;
    }

    private static void touch(View view, int action, float x) {
        // y is fixed at 5; only x matters to these drags.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View bar, float fromX, float toX) {
        touch(bar, MotionEvent.ACTION_DOWN, fromX);
        touch(bar, MotionEvent.ACTION_MOVE, toX);
        touch(bar, MotionEvent.ACTION_UP, toX);
    }

    @Test
    public void shortVideoGetsTenThumbsARangeOverItAllAndSavesTheWorkWithThePressedCover() throws Exception {
        UserSession.setLoginResponse(JsonUtils.fromJson("{\"userVo\":{\"userId\":5}}", LoginResponse.class));
        TrimVideoActivity activity = open("/sdcard/short.mp4", 7400);

        assertEquals(7000, activity.duration);
        assertEquals(10, activity.adapter.getItemCount());
        // The range starts out covering the whole short video.
        assertEquals(7000, activity.rightProgress);

        float width = activity.rangeSeekBar.getWidth();
        // Drags the right thumb from the bar's right edge to its middle, so the right progress
        // becomes 7000 / 2 = 3500.
        drag(activity.rangeSeekBar, width, width / 2);
        assertEquals(0, activity.leftProgress);
        assertEquals(3500, activity.rightProgress);
        // A drag to width / 20 would give 350, but the right thumb stops at 3000, which keeps the
        // span at least 3 s.
        drag(activity.rangeSeekBar, width / 2, width / 20);
        assertEquals(3000, activity.rightProgress);

        TrimVideoAdapter.ThumbViewHolder holder = (TrimVideoAdapter.ThumbViewHolder)
                activity.binding.videoThumbListview.findViewHolderForAdapterPosition(2);
        // Holding the third thumbnail shows coverFrame and releasing hides it; that thumbnail
        // becomes the cover.
        touch(holder.thumb, MotionEvent.ACTION_DOWN, 1);
        assertEquals(View.VISIBLE, activity.binding.coverFrame.getVisibility());
        touch(holder.thumb, MotionEvent.ACTION_UP, 1);
        assertEquals(View.GONE, activity.binding.coverFrame.getVisibility());

        activity.binding.actionLayout.performClick();
        // Saving appends a work to the JSON array in UserSession.getWorkLocal, and its coverUrl is
        // the pressed thumbnail's path.
        JsonArray works = JsonParser.parseString(UserSession.getWorkLocal()).getAsJsonArray();
        assertEquals(1, works.size());
        JsonObject work = works.get(0).getAsJsonObject();
        assertEquals(activity.adapter.items.get(2).path, work.get("coverUrl").getAsString());
        assertEquals("/sdcard/short.mp4", work.get("videoPath").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longVideoGetsAThumbPerSecondAndTheRangeFollowsTheScrolledStrip() throws Exception {
        TrimVideoActivity activity = open("/sdcard/long.mp4", 24600);
        RecyclerView strip = activity.binding.videoThumbListview;

        assertEquals(25000, activity.duration);
        // 24600 ms rounds up to 25 s, which gives 25 thumbnails, one per second.
        assertEquals(25, activity.adapter.getItemCount());
        // The selection window is capped at 10 s.
        assertEquals(10000, activity.rangeSeekBar.getSelectedMaxValue());
        View first = ((TrimVideoAdapter.ThumbViewHolder) strip.findViewHolderForAdapterPosition(0)).thumb;
        // Pressing the first thumbnail marks it with check, which shows again once the strip
        // scrolls back.
        touch(first, MotionEvent.ACTION_DOWN, 1);
        touch(first, MotionEvent.ACTION_UP, 1);

        // ten thumbnails are one window wide, so scrolling by them moves the range by 10 s
        strip.scrollBy(activity.rangeWidth / 10 * 10, 0);
        assertEquals(10000, activity.leftProgress);
        assertEquals(20000, activity.rightProgress);
        // the first thumb's mark stays with it, not with its recycled holder
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(View.GONE, ((TrimVideoAdapter.ThumbViewHolder) strip.getChildViewHolder(strip.getChildAt(i))).check.getVisibility());
        }
        // Scrolling back restores the first window.
        strip.scrollBy(-activity.rangeWidth / 10 * 10, 0);
        assertEquals(0, activity.leftProgress);
        assertEquals(10000, activity.rightProgress);
        assertEquals(View.VISIBLE, ((TrimVideoAdapter.ThumbViewHolder) strip.findViewHolderForAdapterPosition(0)).check.getVisibility());

        // actionButton finishes the screen even though no sign-in is set in this test.
        activity.binding.actionButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
