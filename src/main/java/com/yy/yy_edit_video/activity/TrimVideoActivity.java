/*
 * Plays a video in a loop, builds a horizontal strip of frame thumbnails and lets the user pick a
 * time range over that strip, then on the cover button saves the chosen thumbnail path and video
 * path to a locally stored work list. init injects videoPath, reads the duration on an io thread,
 * and then, back on the main thread, setupThumbnails creates the range seek bar and starts a
 * frame-extraction thread. That thread posts frames through MessageHandler into the adapter that
 * initData creates. The scroll listener and the seek bar listener share scrollPos and keep
 * leftProgress and rightProgress, in milliseconds, equal to the seek bar values shifted by how far
 * the strip has scrolled.
 */
package com.yy.yy_edit_video.activity;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.model.MyWorkEntity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.adapter.TrimVideoAdapter;
import com.yy.yy_edit_video.base.BaseActivity;
import com.yy.yy_edit_video.databinding.ActivityTrimVideoBinding;
import com.yy.yy_edit_video.view.NormalProgressDialog;
import com.yy.yy_edit_video.view.RangeSeekBar;
import com.yy.yy_edit_video.view.VideoThumbSpacingItemDecoration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;

import app.util.AppLogger;
import app.util.JsonUtils;
import app.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.editmode.core.manager.ModeManager;
import com.editmode.core.model.Mode;
import app.edit.video.model.VideoThumb;
import com.videoeditor.lib.util.ExtractFrameThread;
import com.videoeditor.lib.util.ScreenUtils;
import com.videoeditor.lib.util.StorageUtils;
import com.videoeditor.lib.util.VideoInfoExtractor;

@Route(path = "/yy_edit_video/trim_video_activity")
public class TrimVideoActivity extends BaseActivity {

    public static final String TAG = TrimVideoActivity.class.getSimpleName();
    /**
     * Padding in px on each side of the strip; rangeWidth is the screen width minus two of these.
     */
    public static final int THUMB_SPACING = ScreenUtils.dp2px(56);

    @Autowired(name = "videoPath")
    public String videoPath = ""; //视频路径
    public VideoInfoExtractor videoInfo;
    public RangeSeekBar rangeSeekBar;
    public TrimVideoAdapter adapter;
    /**
     * Offset last accepted by the scroll listener; new offsets are compared with it against
     * touchSlop.
     */
    public int scrollX;
    public int rangeWidth;
    public long duration; //视频总时长
    public long leftProgress; //裁剪左边起始点
    public long rightProgress; //裁剪右边结束点
    public float averageMsPx;//每px所占用的ms毫秒
    public float averagePxMs;//每毫秒所占的px
    public ExtractFrameThread thumbnailTask;
    /**
     * Time in ms that the strip's scroll adds to both seek bar values.
     */
    public long scrollPos = 0L;
    public int touchSlop;
    public boolean scrolling;
    public ActivityTrimVideoBinding binding;
    public ValueAnimator animator;
    /**
     * Path of the last thumbnail the user selected; stays "" until a selection happens, and that
     * value is what gets saved.
     */
    public String coverUrl = "";
    public String outputDir;

    @Override
    public void init() {
        initViews();
        // Must run before the extractor is built on the next line, otherwise VideoInfoExtractor
        // gets the default empty videoPath.
        ARouter.getInstance().inject(this);
        videoInfo = new VideoInfoExtractor(videoPath);

        // Example: a 1080 px screen where 56dp is 168 px gives 1080 - 336 = 744 px.
        rangeWidth = ScreenUtils.getScreenWidth() - THUMB_SPACING * 2;
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        // The duration is read off the main thread; observeOn(mainThread) makes setupThumbnails
        // run where it can add views.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            e.onNext(videoInfo.getDuration());
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the base class's subscribe method.
                        subscribe(d);
                    }

                    @Override
                    public void onNext(String duration) {
                        // Ignores the emitted value and reads the duration again, turning it into
                        // a String for parsing.
                        duration = videoInfo.getDuration() + "";
                        TrimVideoActivity.this.duration = Long.valueOf(duration);
                        float result = TrimVideoActivity.this.duration / (float) 1000;
                        BigDecimal bigDecimal = new BigDecimal(result);
                        // Rounds to whole seconds, half up: 12499 ms gives 12.499 and then 12
                        // (12000 ms), and 12500 ms gives 13 (13000 ms).
                        int durationInt = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        TrimVideoActivity.this.duration = durationInt * 1000;
                        Log.e(TAG, "视频总时长：" + TrimVideoActivity.this.duration);
                        setupThumbnails();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the read fails, setupThumbnails never runs, so no seek bar or
                        // thumbnails are created.
                        showToast("视频读取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Playback starts without waiting for the duration read.
        setupVideoPlayer();
    }

    @Override
    public void onDestroy() {
        NormalProgressDialog.stopLoading();
        // Clears the global edit mode that ModeManager holds.
        ModeManager.getInstance().setMode(Mode.NONE);
        if (animator != null) {
            animator.cancel();
        }
        if (videoInfo != null) {
            videoInfo.release();
        }
        if (thumbnailTask != null) {
            thumbnailTask.stopExtract();
        }
        binding.videoThumbListview.removeOnScrollListener(scrollListener);
        // A null token removes every pending message, including queued thumbnails, so none reach
        // the adapter after destroy.
        handler.removeCallbacksAndMessages(null);
        // Deletes the trimmedVideo directory when its path is non-empty.
        String path = StorageUtils.getDirPath(TrimVideoActivity.this, "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            StorageUtils.deleteFile(file);
        }
        super.onDestroy();
    }

    @Override
    public View createView() {
        // DataBindingUtil has already set the content view; the root is returned for the base
        // class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trim_video);
        binding.setHandler(new ClickHandler());
        return binding.getRoot();
    }

    public final void setupVideoPlayer() {
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(binding.video);
        binding.video.setMediaController(mediaController);
        binding.video.setVideoURI(Uri.parse(videoPath));
        // Start on prepare and restart on completion, so the video loops.
        binding.video.setOnPreparedListener(mp -> {
            binding.video.start();
        });
        binding.video.setOnCompletionListener(mp -> {
            binding.video.start();
        });
    }

    /**
     * Videos up to 10 s get 10 thumbnails spread across rangeWidth. Longer videos get 10
     * thumbnails per 10 s, each rangeWidth/10 wide (integer division), so one screen of strip
     * covers 10 s. Example: 25000 ms with rangeWidth 744 gives count 25 and totalWidth 74 * 25 =
     * 1850.
     */
    public final void setupThumbnails() {
        int thumbsTotalCount = 0;
        int longVideo = 0;
        int totalWidth;
        if (duration <= 10000L) {
            longVideo = 0;
            thumbsTotalCount = 10;
            totalWidth = rangeWidth;
        } else {
            float result = (duration * 1.0f / 10000);
            thumbsTotalCount = (int) (result * 10);
            totalWidth = (rangeWidth / 10) * thumbsTotalCount;
            longVideo = 1;
        }

        binding.videoThumbListview.addItemDecoration(new VideoThumbSpacingItemDecoration(THUMB_SPACING, thumbsTotalCount));
        // A long video's seek bar spans only the visible 10 s window; scrolling the strip moves
        // that window.
        if (longVideo == 1) {
            rangeSeekBar = new RangeSeekBar(this, 0L, 10000L);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(10000L);
        }else {
            rangeSeekBar = new RangeSeekBar(this, 0L, duration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(duration);
        }
        rangeSeekBar.setMin_cut_time(3000);//设置最小裁剪时间
        rangeSeekBar.setNotifyWhileDragging(true);
        // The seek bar is created here, after the duration is known, so every callback comes after
        // averageMsPx is set.
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeSeekBarListener);
        binding.idSeekBarLayout.addView(rangeSeekBar);

        // Example: 25000 / 1850 ≈ 13.51 ms per px, and 8000 / 744 ≈ 10.75 ms per px for an 8 s
        // clip.
        averageMsPx = duration * 1.0f / totalWidth * 1.0f;
        outputDir = StorageUtils.getThumbnailDir(this);
        // Frames are rangeWidth/10 wide and 62dp tall, taken evenly over 0..duration, and
        // delivered through handler.
        thumbnailTask = new ExtractFrameThread((rangeWidth / 10), ScreenUtils.dp2px(62), handler, videoPath, outputDir, 0L, duration, thumbsTotalCount);
        thumbnailTask.start();
        leftProgress = 0;
        if (longVideo == 1) {
            rightProgress = 10000;
        }else {
            rightProgress = duration;
        }
        // Example: 744 / 10000 = 0.0744 px per ms for a long video, and 744 / 8000 = 0.093 for an
        // 8 s one.
        averagePxMs = rangeWidth * 1.0f / (rightProgress - leftProgress);
    }

    @Override
    public void initData() {
        binding.videoThumbListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The item width rangeWidth/10 matches the width of the extracted frames.
        adapter = new TrimVideoAdapter(this, rangeWidth / 10, new TrimVideoAdapter.ItemListener() {
            @Override
            public void onThumbSelected(String thumbPath, int position) {
                AppLogger.logError("showImage:" + thumbPath);
                coverUrl = thumbPath;
                Glide.with(TrimVideoActivity.this).load(thumbPath).into(binding.imgCover);
                binding.coverFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDismiss() {
                // Hides the preview only; coverUrl keeps the last selected path.
                binding.coverFrame.setVisibility(View.GONE);
            }
        });
        binding.videoThumbListview.setAdapter(adapter);
        binding.videoThumbListview.addOnScrollListener(scrollListener);
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = computeScrollX();
            //每次滑动的距离
            if (Math.abs(scrollX - TrimVideoActivity.this.scrollX) < touchSlop) {
                scrolling = false;
                return;
            }
            scrolling = true;
            // computeScrollX returns -THUMB_SPACING when the first thumbnail's left edge sits
            // THUMB_SPACING in, which is the start of the list. scrollPos is reset to 0 there.
            if (scrollX == -THUMB_SPACING) {
                scrollPos = 0;
            } else {
                //将缩略图序列上的滑动距离换算为视频上的时间位置
                scrollPos = (long) (averageMsPx * (THUMB_SPACING + scrollX));
            }
            // With a seek bar of 0..10000 and scrollPos 4972, the range becomes 4972..14972 ms.
            leftProgress = rangeSeekBar.getSelectedMinValue() + scrollPos;
            rightProgress = rangeSeekBar.getSelectedMaxValue() + scrollPos;
            TrimVideoActivity.this.scrollX = scrollX;
        }
    };
    /**
     * Built with the activity itself, so it exists before the extraction thread is started.
     */
    public final MessageHandler handler = new MessageHandler(this);
    public final RangeSeekBar.OnRangeSeekBarChangeListener rangeSeekBarListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            // Dragging applies the same shift as scrolling, so both paths give the same range for
            // the same strip offset.
            leftProgress = (minValue + scrollPos);
            rightProgress = (maxValue + scrollPos);
        }
    };

    /**
     * Assumes every item has the same width and at least one item is laid out. Example: position
     * 3, width 74, left -20 gives 222 + 20 = 242. At the start of the list, position 0 with left
     * 168 gives -168.
     */
    public final int computeScrollX() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.videoThumbListview.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(position);
        return position * firstVisibleView.getWidth() - firstVisibleView.getLeft();
    }

    /**
     * Static with a weak reference, so queued frame messages do not keep a destroyed activity in
     * memory.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<TrimVideoActivity> activityRef;

        public MessageHandler(TrimVideoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, messages are ignored.
            TrimVideoActivity activity = activityRef.get();
            if (activity != null) {
                // Messages with what 0 carry a VideoThumb. Frames that arrive before the
                // adapter exists are dropped.
                if (msg.what == 0 && activity.adapter != null) {
                    VideoThumb videoThumbInfo = (VideoThumb) msg.obj;
                    activity.adapter.addItem(videoThumbInfo);
                }
            }
        }
    }

    public class ClickHandler {

        /**
         * Back closes the screen. The cover button appends a new entry to the work list stored in
         * UserSession and then closes.
         */
        public void onClick(View view) {
            int id = view.getId();
            if (R.id.back == id) {
                TrimVideoActivity.this.finish();
            } else if (id == R.id.ll_cover) {
                AppLogger.logError("coverUrl:" + coverUrl + "   mVideoPath:" + videoPath);
                // Parses the stored JSON list, appends the entry and writes the whole list back as
                // JSON.
                ArrayList<MyWorkEntity> myWorkEntityList = (ArrayList<MyWorkEntity>) JsonUtils.listFromJson(UserSession.getWorkLocal(), MyWorkEntity.class);
                MyWorkEntity myWorkEntity = new MyWorkEntity(coverUrl, videoPath);
                myWorkEntityList.add(myWorkEntity);
                UserSession.setWorkLocal(JsonUtils.toJson(myWorkEntityList));
                showToast("制作完成，可在我的作品查看");
                TrimVideoActivity.this.finish();
            }
        }
    }
}
