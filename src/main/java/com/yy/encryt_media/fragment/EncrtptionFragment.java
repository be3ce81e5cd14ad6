/*
 * Shows one tab of the encryption home screen, for videos or pictures, and decides what its enter
 * button does: open the password page for that type, show a notice, or offer a membership
 * purchase. The type is read from the fragment arguments in onCreateView, so refreshUi depends on
 * that read having run first.
 */
package com.yy.encryt_media.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.yy.encryt_media.R;
import com.yy.encryt_media.databinding.FragmentEncrtptionBinding;

import app.util.UserSession;

import org.greenrobot.eventbus.EventBus;

public class EncrtptionFragment extends Fragment {

    public FragmentEncrtptionBinding binding;

    public int encryptType;
    /**
     * Kept so the parent can close the purchase dialog after a payment result, via
     * dismissVipDialog.
     */
    public OpenVipDlg vipDialog;

    /**
     * encryptType 0 means video; any other value is treated as pictures. It is kept in the
     * arguments too, so a fragment the system makes again (no-argument constructor) gets it back.
     */
    public EncrtptionFragment(int encryptType) {
        this.encryptType = encryptType;
        Bundle arguments = new Bundle();
        arguments.putInt("encryptType", encryptType);
        setArguments(arguments);
    }

    public EncrtptionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_encrtption, container, false);
        // Reads the type from the arguments rather than the field, so a fragment rebuilt by the
        // system with the empty constructor still shows the right tab; requireArguments throws if
        // no arguments were set.
        encryptType = requireArguments().getInt("encryptType");
        refreshUi();
        EventBus.getDefault().isRegistered(this);
        return binding.getRoot();
    }

    public final void refreshUi() {
        binding.contentIv.setImageResource(encryptType == 0 ? R.mipmap.icon_encrtp_video : R.mipmap.icon_encrtp_pic);
        binding.contentTv.setText(encryptType == 0 ? "私密视频加密，安全又可靠" : "私密图片加密，安全又可靠");
        binding.goTv.setText(encryptType == 0 ? "进入私密视频" : "进入私密图片");
        // The listener is set again on each refresh, so the click handler reads the current
        // encryptType.
        binding.goTv.setOnClickListener(this::onEnterClick);
    }

    private void onEnterClick(View v) {
        // Members go straight to the password page with the tab type under encryt_arouter_key.
        // Others are checked in order: a set teenager password blocks with a toast, then the media
        // allowance is checked, then the purchase dialog is shown.
        if (UserSession.isVip()) {
            ARouter.getInstance()
                    .build("/encryt/INPUT_PW")
                    .withInt("encryt_arouter_key", encryptType)
                    .navigation();
        } else {
            if (!TextUtils.isEmpty(UserSession.getTeenagerPassword())) {
                Toast.makeText(getContext(), "该模式下暂不支持使用", Toast.LENGTH_SHORT).show();
                return;
            }
            if (UserSession.canUseMedia()) {
                ARouter.getInstance()
                        .build("/encryt/INPUT_PW")
                        .withInt("encryt_arouter_key", encryptType)
                        .navigation();
            } else if (UserSession.canUseMedia()) {
                ARouter.getInstance()
                        .build("/encryt/INPUT_PW")
                        .withInt("encryt_arouter_key", encryptType)
                        .navigation();
            } else {
                // No dialog is shown once the fragment is detached, since getContext then returns
                // null.
                Context context = this.getContext();
                if (context != null) {
                    vipDialog = new OpenVipDlg(context);
                    // An accepted order goes on to the pay page with the url the server gave it.
                    vipDialog.setOnPayOrderSuccessListener((response, payType) -> ARouter.getInstance().build("/vip/webpay")
                            .withString("ROUTER_PARAM_URL", (String) ((java.util.Map<?, ?>) response.getData()).get("payUrl"))
                            .navigation());
                    vipDialog.show();
                }
            }
        }
    }

    public void dismissVipDialog() {
        // Does nothing when no dialog was made or it is not showing.
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
    }


}
