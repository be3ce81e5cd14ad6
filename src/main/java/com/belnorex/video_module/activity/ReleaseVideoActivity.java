/*
 * This is a screen for publishing a short video with a text description. It is launched either in
 * record mode, which opens the system camera at once, or with a videoPath that is played at once.
 * A video returned by the camera in onActivityResult is shown the same way as the path. The
 * release button requires hasVideo and a non-empty description, and on success it only shows a
 * toast and finishes.
 */
package com.belnorex.video_module.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import app.util.StringUtils;
import com.belnorex.video_module.R;

@Route(path = "/video_module/release_activity")
public class ReleaseVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is filled from the "videoPath" extra and is only parsed as a URI when recordMode is
     * false.
     */
    @Autowired
    public String videoPath;
    /**
     * This is filled from the "record" extra. When the extra is absent it stays false, which takes
     * the playback branch in onCreate.
     */
    @Autowired
    public boolean recordMode;
    public VideoView videoView;
    public ImageView recordButton;
    public ImageView videoButton;
    public EditText contentEdit;
    /**
     * This becomes true once a video is on screen, either from videoPath or from a returned
     * capture. Release is refused while it is false.
     */
    public boolean hasVideo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(R.layout.activity_release_video);
        // Injection must run before the recordMode check below, or both autowired fields still
        // hold their defaults.
        ARouter.getInstance().inject(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_release).setOnClickListener(this);
        findViewById(R.id.img_record).setOnClickListener(this);
        findViewById(R.id.img_video).setOnClickListener(this);
        videoView = findViewById(R.id.video);
        recordButton = findViewById(R.id.img_record);
        videoButton = findViewById(R.id.img_video);
        contentEdit = findViewById(R.id.edt_content);
        if (recordMode) {
            startRecord();
        } else {
            hasVideo = true;
            videoView.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.start();
            // After playback ends, the record button reappears so the user can replace the video,
            // while the video button stays hidden.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    recordButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts each time the screen returns to the foreground, including when the
        // capture activity closes.
        videoView.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startRecord. A cancelled capture, meaning any resultCode other
        // than RESULT_OK, leaves the screen as it was.
        if(resultCode==RESULT_OK&&requestCode==1){
            Uri uri=null;
            if(data!=null){
                uri= data.getData();
            }
            // A capture that returns no video URI leaves the screen unchanged, like a failed one.
            if(uri==null){
                return;
            }
            // These steps mirror the playback branch of onCreate, using the returned URI instead
            // of videoPath.
            hasVideo=true;
            videoView.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    recordButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();

        } else if (id == R.id.tv_release) {
            // A missing video is reported before an empty description, so only one toast appears
            // per tap.
            if (!hasVideo) {
                showToast("请录制一段视频");
                return;
            }
            if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                showToast("请填写视频简介");
                return;
            }
            showToast("发布成功，正在审核中…");
            finish();

        } else if (id == R.id.img_record) {
            // The record and video buttons both lead to the same camera capture.
            startRecord();

        } else if (id == R.id.img_video) {
            startRecord();

        }
    }

    /**
     * This asks the system camera for a high-quality video (EXTRA_VIDEO_QUALITY 1) capped at 10
     * seconds. The result arrives in onActivityResult under request code 1.
     */
    public final void startRecord() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, 1);
    }
}
