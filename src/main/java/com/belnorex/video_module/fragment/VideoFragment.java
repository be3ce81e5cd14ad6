/*
 * Shows a two-column grid of videos fetched through GetVideoPresenter from randomly chosen pages.
 * initView creates the presenter, then initData installs the adapter and requests a page. Results
 * come back through getVideoSuccess or getVideoFailed, where loadingMore decides whether the list
 * is rebuilt or appended to. Tapping an item opens VideoActivity with its video URL, and the more
 * icon opens a report dialog. Jzvd playback is paused in onPause and released when the view is
 * destroyed.
 */
package com.belnorex.video_module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.toolkit.core.ui.FragmentMarker;
import com.belnorex.video_module.R;
import com.belnorex.video_module.activity.VideoActivity;
import com.belnorex.video_module.adapter.VideoAdapter;
import com.belnorex.video_module.dialog.GG_ReportDialog;
import com.belnorex.video_module.mvp.video.GetVideoPresenter;
import com.belnorex.video_module.mvp.video.GetVideoView;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.belnorex.video_module.vo.VideoListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoFragment extends Fragment implements GetVideoView, FragmentMarker {

    public View rootView;
    public GetVideoPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * This list backs the adapter for the first page, and later pages are added through
     * adapter.addData.
     */
    public List<VideoListResponse> videoList = new ArrayList<>();
    public VideoAdapter adapter;
    /**
     * Every request goes through fetchRandomPage, which overwrites this value first, so the
     * starting value is never sent.
     */
    public int page = 4; // 随机页数
    /**
     * This is set true by the first scroll-triggered load and nothing here resets it, so every
     * later response takes the append branch.
     */
    public boolean loadingMore = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every Jzvd player is released when the view goes away, so playback does not outlive the
        // grid.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pauses the current Jzvd player, and the nested layout manager resumes playback when
        // scrolling goes idle.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * The adapter must exist before a response arrives, because the result callbacks call
     * adapter.getLoadMoreModule.
     */
    public final void initData() {
        setupAdapter();
        fetchRandomPage();
    }

    public void initView() {
        // The presenter must be created before initData, whose fetchRandomPage calls it.
        presenter = new GetVideoPresenter(this);
        recyclerView = rootView.findViewById(R.id.videoRCV);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        initData();
    }

    public final void setupAdapter() {
        if (videoList == null) return;
        // A new adapter is built on each call. After the first page, getVideoSuccess calls this
        // again and replaces the adapter from initData with one over the same videoList.
        adapter = new VideoAdapter(R.layout.bb_recyclerview_video_item, videoList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's data, which is videoList plus any appended pages.
                VideoActivity.start(getContext(), VideoFragment.this.adapter.getData().get(position).getVideoVo().getVideoUrl());
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Setting this flag before fetching sends the response to the append branch of
                // getVideoSuccess.
                loadingMore = true;
                fetchRandomPage();
            }
        });
        // img_more must be registered as a child click view, or the child listener below never
        // fires.
        adapter.addChildClickViewIds(R.id.img_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (R.id.img_more == view.getId()) {
                    new GG_ReportDialog(getContext(), new GG_ReportDialog.ReportCallback() {
                    }).show();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Added on the first call only; the first page's rebuild keeps that one decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(10, 10));
        }
    }

    /**
     * 获取随机页数
     */
    public final void fetchRandomPage() {
        // nextInt(9) gives 0 to 8, so page becomes 1 to 9. When loadingMore is true, ++page sends
        // 2 to 10, for example 5 becomes 6. Each call picks again at random, so consecutive loads
        // can repeat a page.
        Random random = new Random();
        page = random.nextInt(9) + 1;
        presenter.getVideo(10, loadingMore ? ++page : page);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void getVideoSuccess(List<VideoListResponse> list) {
        // A null list is reported as a parse error and still completes the load-more state, so the
        // footer can trigger another load.
        if (list == null) {
            Toast.makeText(getActivity(), "数据解析错误", Toast.LENGTH_SHORT).show();
            adapter.getLoadMoreModule().loadMoreComplete();
            return;
        }

        if (!loadingMore) {
            // The first page fills videoList, and setupAdapter rebinds the grid to it.
            videoList.addAll(list);
            setupAdapter();
        } else {
            // An empty page while appending calls loadMoreEnd, which stops further load-more
            // callbacks.
            if (list.size() == 0) {
                Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(list);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void getVideoFailed(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // This marks the load-more footer as failed so the user can retry from it.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onMessageShow(String msg) {

    }

    /**
     * 实现垂直分页滚动
     */
    public class ViewPagerLayoutManager extends LinearLayoutManager {

        public PagerSnapHelper snapHelper; // snapHelper可以使RecyclerView滚动类似于ViewPager的效果
        public RecyclerView attachedView;
        public RecyclerView.OnChildAttachStateChangeListener attachListener; // 监听子视图的挂载与移除

        /**
         * The constructor passes a null Context to LinearLayoutManager, whose one-argument
         * constructor lays items out vertically and not reversed.
         */
        protected ViewPagerLayoutManager() {
            super(null);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
        }

        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            // This hooks the snap helper into the RecyclerView so scrolling settles on one item,
            // then registers attachListener for child attach and detach events.
            snapHelper.attachToRecyclerView(view);
            this.attachedView = view;
            this.attachedView.addOnChildAttachStateChangeListener(attachListener);
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            return super.scrollVerticallyBy(dy, recycler, state);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            return super.scrollHorizontallyBy(dx, recycler, state);
        }

        /**
         * 滑动状态变化时的回调
         *
         * @param state 滑动状态
         */
        @Override
        public void onScrollStateChanged(int state) {

            // Every scroll state looks up the position of the snapped view, but only the idle
            // state resumes Jzvd playback, which pairs with the pause in onPause.
            switch (state) {
                // 空闲状态
                case RecyclerView.SCROLL_STATE_IDLE:
                    getPosition(snapHelper.findSnapView(this));
                    Jzvd.goOnPlayOnResume();
                    break;
                // 拖动状态
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    getPosition(snapHelper.findSnapView(this));
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    getPosition(snapHelper.findSnapView(this));
                    break;
                default:
            }
        }
    }
}
