/*
 * Tests ReleaseVideoActivity opened through its ARouter route. In record mode it asks the camera
 * for a clip and refuses to publish until one comes back; with a given video it plays that video
 * and refuses to publish without a description. publish types into edt_content and clicks
 * tv_release. A successful publish shows a toast and finishes the screen.
 */
package com.belnorex.video_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.video_module.R;
import com.miriria.base_self_innovate.base_.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoActivityTest {

    /** Opens the screen the way the app does, through its route, and returns it. */
    private ReleaseVideoActivity open(String videoPath, boolean record) {
        // A plain host activity gives ARouter a context to navigate from. The intent it starts is
        // then read back and used to build the real screen, so the extras arrive as the app passes
        // them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(Constant.RELEASE_VIDEO_ACTIVITY)
                .withString("videoPath", videoPath).withBoolean("record", record).navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ReleaseVideoActivity.class, intent).setup().get();
    }

    private void publish(ReleaseVideoActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_content)).setText(text);
        activity.findViewById(R.id.tv_release).performClick();
    }

    @Test
    public void recordModeAsksTheCameraForATenSecondClipAndNeedsIt() {
        ReleaseVideoActivity activity = open(null, true);
        // In record mode the screen starts the camera during setup, before any click.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        // The camera is asked for a clip of at most 10 seconds, with request code 1.
        assertEquals(10, camera.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        assertEquals(1, camera.requestCode);

        publish(activity, "海边");
        assertEquals("请录制一段视频", ShadowToast.getTextOfLatestToast());
        // A refused publish leaves the screen open.
        assertFalse(activity.isFinishing());

        // Returning RESULT_OK with a file URI for the camera request hands the clip to the screen,
        // which then shows the video view and hides the record button.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/clip.mp4")));
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(View.GONE, activity.recordButton.getVisibility());
        publish(activity, "海边");
        assertEquals("发布成功，正在审核中…", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGivenVideoPlaysAndPublishingNeedsADescription() {
        ReleaseVideoActivity activity = open("file:///sdcard/DCIM/given.mp4", false);
        // A given path is played as it is, and the button for picking a video is hidden.
        assertEquals("file:///sdcard/DCIM/given.mp4", shadowOf(activity.videoView).getVideoURIString());
        assertEquals(View.GONE, activity.videoButton.getVisibility());

        // An empty description is refused before anything is published.
        publish(activity, "");
        assertEquals("请填写视频简介", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
