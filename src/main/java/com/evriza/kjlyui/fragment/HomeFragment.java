/*
 * Runs a home screen with an image banner and navigation buttons that either open other screens by
 * route or start a video pick. A video pick first asks for storage permissions and then opens a
 * picker. pendingAction records which flow started the pick, and onActivityResult reads it to send
 * the chosen paths to a splicing screen, which needs two videos, or to a trim screen, which takes
 * the first one. The banner starts when the activity is created and on each onStart, and it stops
 * on onStop.
 */
package com.evriza.kjlyui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.banner.view.adapter.HomeTabAdapter;
import com.evriza.kjlyui.R;
import com.evriza.kjlyui.databinding.FragmentHomeBinding;
import com.tbruyelle.rxpermissions.RxPermissions;
import app.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView and used by the later lifecycle methods, which rely on the view having
     * been created.
     */
    public FragmentHomeBinding binding;
    /**
     * Shows which pick flow is waiting for a result: -1 for none, 1 for splicing, 2 for trimming.
     * It stays set after the result is handled until another flow overwrites it.
     */
    public int pendingAction = -1;
    public List<Integer> tabIds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The handler is an inner class, so its clicks can set pendingAction and call pickVideos
        // on this fragment.
        binding.setHomeHandler(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These ids fill the banner; the list is cleared first, since onActivityCreated runs again
        // when the view is made again.
        tabIds.clear();
        tabIds.add(R.mipmap.home_tab_1);
        tabIds.add(R.mipmap.home_tab_2);
        tabIds.add(R.mipmap.home_tab_3);

        binding.bannerView.setAdapter(new HomeTabAdapter());
        binding.bannerView.setDatas(tabIds);

        // A tap on any banner page starts the two-video splicing pick.
        binding.bannerView.setOnBannerListener((data, pos) -> {
            startSplicingPick(pos);
        });

        binding.bannerView.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.bannerView.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        binding.bannerView.stop();

    }

    /**
     * Matched in onActivityResult to recognise results from the picker that pickVideos opens.
     */
    private static final int REQUEST_CODE_CHOOSE = 666;

    private void startSplicingPick(int pos) {
        // Records the splicing flow before the pick so that onActivityResult knows to require two
        // paths.
        pendingAction = 1;
        pickVideos(MimeType.of(
                MimeType.MP4
        ), 2);
    }

    public final void pickVideos(Set<MimeType> mimeTypes, int selectLimit) {
        // Both storage permissions are requested together, and the callback gets one Boolean for
        // the whole request, which is true only when both were granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    SelectionCreator selectionCreator = Matisse.from(HomeFragment.this)
                            .choose(mimeTypes);
                    // Picked items are numbered, and the count is capped at selectLimit: 2 for
                    // splicing, 1 for trimming.
                    selectionCreator.countable(true);
                    selectionCreator.maxSelectable(selectLimit);
                    selectionCreator.imageEngine(new GlideEngine());
                    // Opens the picker from this fragment with REQUEST_CODE_CHOOSE, the code that
                    // is checked on return.
                    selectionCreator.forResult(REQUEST_CODE_CHOOSE);
                } else {
                    ToastUtils.showToast(getContext(), "请授予权限");
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, and pendingAction keeps
        // its value.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            if (pendingAction == 1) {
                List<String> videoPaths = Matisse.obtainPathResult(data);
                // The cap of two still lets the user confirm with a single video. For example, one
                // path gives size 1, which leads to a toast and no navigation.
                if (videoPaths.size() < 2) {
                    ToastUtils.showToast(getContext(), getString(R.string.kjlyui_pick_two_videos));
                    return;
                }
                // Passes all picked paths to the splicing route under the key videoPaths.
                ARouter.getInstance().build("/video_splicing/splicing_activity")
                        .withStringArrayList("videoPaths", (ArrayList<String>) videoPaths).navigation();
            } else if (pendingAction == 2) {
                List<String> videoPaths = Matisse.obtainPathResult(data);
                // Trimming uses only the first path; with the picker limit of 1 it is the only
                // path.
                ARouter.getInstance().build("/yy_edit_video/trim_video_activity")
                        .withString("videoPath", videoPaths.get(0)).navigation();
            }
        }
    }

    public class ClickHandler {
        public void onNavClick(View view) {
            // Views with other ids match no case and do nothing.
            switch (view.getId()) {
                case R.id.btn_music_image_video:
                    ARouter.getInstance().build("/app/video").navigation();
                    break;
                case R.id.btn_video_joint:
                    // The trim flow picks one video and is recorded as action 2.
                    pendingAction = 2;
                    pickVideos(MimeType.of(
                            MimeType.MP4
                    ), 1);
                    break;
                case R.id.btn_video_synthesis:
                    // The same two-video flow that a banner tap starts.
                    pendingAction = 1;
                    pickVideos(MimeType.of(
                            MimeType.MP4
                    ), 2);

                    break;
                case R.id.my_works:
                    ARouter.getInstance().build("/app/myWork").navigation();
                    break;
            }
        }
    }
}
