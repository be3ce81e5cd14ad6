/*
 * Hosts a video tab and a picture tab as child fragments in one container, switches them by hiding
 * one and showing the other, and reacts to payment results posted on EventBus. A success reloads
 * the user through UserPresenter, whose onUserSuccess merges the reply into the stored login, and
 * closes any purchase dialog either tab has open. The resumed flag decides whether a result is
 * handled now or a success is held for the next onResume.
 */
package com.yy.encryt_media.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.yy.encryt_media.R;
import com.yy.encryt_media.databinding.FragmentEncryptionHomeBinding;

import java.util.ArrayList;
import java.util.List;

import com.common.base.event.PayResultEvent;
import app.presenter.user.UserPresenter;
import app.presenter.user.UserView;
import app.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EncryptionHomeFragment extends Fragment implements UserView {

    public FragmentEncryptionHomeBinding binding;

    public BaseActivity activity;

    /**
     * Index 0 is the video tab and index 1 the picture tab; showTab, onPayResultCallback and
     * initFragments all index into it directly.
     */
    public List<EncrtptionFragment> tabFragments = new ArrayList<>();
    public int currentTab = 0;
    public UserPresenter presenter;
    public boolean resumed;
    /**
     * Holds at most one success; a later success overwrites it, and it is cleared once replayed.
     */
    public PayResultEvent pendingPaySuccess;

    /**
     * 支付回调
     */
    @Subscribe
    public void onPayResultCallback(PayResultEvent event) {
        // Payment results are handled between onResume and onStop. A success that arrives while the
        // fragment is stopped (under the pay page) is kept and handled in onResume; failures then
        // stay silent.
        if (!resumed) {
            if (event.getCode() == 0) {
                pendingPaySuccess = event;
            }
            return;
        }
        // Code -2 is cancelled, -1 failed and 0 succeeded; each shows two toasts, and any other
        // code is ignored.
        switch (event.getCode()) {
            case -2:
                activity.showToast("支付取消");
                activity.showToast("开通会员失败");
                break;
            case -1:
                activity.showToast("支付失败");
                activity.showToast("开通会员失败");
                break;
            case 0:
                activity.showToast("支付成功");
                activity.showToast("开通会员成功");
                // The logged-in user id is passed as both arguments; the reply arrives in
                // onUserSuccess or onUserFail.
                presenter.loadUser(
                        UserSession.getLoginResponse().getUserVo().getUserId(),
                        UserSession.getLoginResponse().getUserVo().getUserId()
                );
                // Either tab may have opened the purchase dialog, so both are asked to close it.
                tabFragments.get(0).dismissVipDialog();
                tabFragments.get(1).dismissVipDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_encryption_home, container, false);
        binding.setHandler(new TabClickHandler());
        // Paired with the unregister in onDestroyView; guarded, as registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFragments();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pendingPaySuccess != null) {
            // Replays the held success now that toasts and the user reload can run, then clears it
            // so it is handled once.
            onPayResultCallback(pendingPaySuccess);
            pendingPaySuccess = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared in onStop, not onPause, so a result arriving while the fragment is paused but
        // still visible is shown right away.
        resumed = false;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void onUserSuccess(UserDetailResponse response) {
        // Keeps the stored login object and replaces only its balance, user, token and switch
        // parts, then saves it back so later UserSession reads see them.
        if (response == null) return;
        LoginResponse loginResponse =
                UserSession.getLoginResponse();
        loginResponse.setBalanceVo(response.getBalanceVo());
        loginResponse.setUserVo(response.getUserVo());
        loginResponse.setUserTokenVo(response.getUserTokenVo());
        loginResponse.setSwitchVo(response.getSwitchVo());
        UserSession.setLoginResponse(loginResponse);
    }

    @Override
    public void onUserFail(String msg) {

    }

    public final void showTab(int index) {
        if (index == currentTab) return;
        // Index 0 styles the video title 16sp bold with its underline and the picture title 12sp
        // normal; any other index does the reverse.
        if (index == 0) {
            binding.videoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.videoTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.picTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.picTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.videoLineIv.setVisibility(View.VISIBLE);
            binding.picLineIv.setVisibility(View.GONE);
        } else {
            binding.videoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.videoTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.picTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.picTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.picLineIv.setVisibility(View.VISIBLE);
            binding.videoLineIv.setVisibility(View.GONE);
        }

        // commitAllowingStateLoss lets a switch go through even after state is saved, at the cost
        // of losing that switch if the activity is recreated.
        getChildFragmentManager().beginTransaction()
                .hide(tabFragments.get(currentTab))
                .show(tabFragments.get(index)).commitAllowingStateLoss();
        currentTab = index;
    }

    public final void initFragments() {
        activity = (BaseActivity) getActivity();
        presenter = new UserPresenter(this);
        // A view made again, or a fragment the system restored, takes the pair back from the child
        // manager and shows the first, as the new view's titles do; only the first view adds it.
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            tabFragments.clear();
            // Relies on the child manager holding only the two tabs, in the order they were added.
            for (Fragment tab : getChildFragmentManager().getFragments()) tabFragments.add((EncrtptionFragment) tab);
            currentTab = 0;
            getChildFragmentManager().beginTransaction().hide(tabFragments.get(1)).show(tabFragments.get(0)).commit();
            return;
        }
        // On first creation, both tabs are added to fl_contair in one transaction, with the
        // picture tab hidden.
        tabFragments.add(new EncrtptionFragment(0));
        tabFragments.add(new EncrtptionFragment(1));
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_contair, tabFragments.get(0))
                .add(R.id.fl_contair, tabFragments.get(1))
                .hide(tabFragments.get(1))
                .show(tabFragments.get(0)).commit();
    }

    /**
     * tab click
     */
    public class TabClickHandler {
        /**
         * The video and picture titles switch tabs, the description icon opens the
         * /encryt/safe_des_activity route, and other views do nothing.
         */
        public void onTabClick(View v) {
            int id = v.getId();
            if (id == R.id.mVideoTv) {
                showTab(0);
            } else if (id == R.id.mPicTv) {
                showTab(1);
            } else if (id == R.id.mDesIv) {
                ARouter.getInstance()
                        .build("/encryt/safe_des_activity")
                        .navigation();
            }
        }
    }
}
