/*
 * A full-screen player screen. start passes the url in the intent, and onCreate hands it to the
 * JZVD player and starts playback at once. Pausing the screen releases the players, and the back
 * key is offered to the player first.
 */
package com.belnorex.video_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnorex.video_module.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/** Plays one video full screen with JiaoZiVideoPlayer; opened through {@link #start}. */
public class VideoActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // The url travels only as the EXTRA_URL extra, which onCreate reads back.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        JzvdStd player = findViewById(R.id.jz_video);
        player.setUp(getIntent().getStringExtra(EXTRA_URL), "");
        player.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so playback does not carry
        // on behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key itself, for example to leave full
        // screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
