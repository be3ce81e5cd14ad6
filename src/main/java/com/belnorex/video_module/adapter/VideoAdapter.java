/*
 * Binds each VideoListResponse to a grid cell by loading its cover image with Glide and setting
 * its title. Implementing LoadMoreModule lets the hosting fragment attach paging callbacks to this
 * adapter.
 */
package com.belnorex.video_module.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.belnorex.video_module.R;
import com.belnorex.video_module.vo.VideoListResponse;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule {


    public VideoAdapter(int layoutResId, @Nullable List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoListResponse item) {

        // Glide is given the application context, so the load is not tied to the hosting screen's
        // lifecycle. The image is center-cropped to fill the cover view.
        Glide.with(BaseApplication.getContext()).load(item.getVideoVo().getImageUrl())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.img_cover));

        helper.setText(R.id.tv_title, item.getVideoVo().getTitle());

    }
}
