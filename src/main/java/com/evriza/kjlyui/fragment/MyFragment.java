/*
 * Drives the account screen: it inflates a data-bound layout, wires a click handler that sends
 * each row to an ARouter path, a dialog or a presenter, and keeps the VIP card, sign-in button and
 * teenager-mode row in step with UserSession. Two presenters report back through the callback
 * methods: a successful sign-in stores the sign time and disables the button, and a confirmed
 * account cancellation runs a full logout that clears preferences, private-space rows and files,
 * then finishes every activity. While its view exists, the fragment is registered with the default
 * EventBus so that each TeenagerEvent updates the teenager row at once.
 */
package com.evriza.kjlyui.fragment;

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

import com.evriza.kjlyui.R;
import com.evriza.kjlyui.databinding.FragmentMyBinding;
import com.evriza.kjlyui.dialog.CancellationDlg;
import com.evriza.kjlyui.dialog.ContactUsDialog;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.module_login_register.activity.LoginActivity;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.greendaodb.PhotoListItemEntityDao;
import com.yy.permission_module.activity.PermissionsActivity;

import java.io.File;
import java.util.List;

import app.util.ActivityStack;
import app.util.JumpTextUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import app.presenter.cancel.CancelPresenter;
import lib.base.core.mvp.signin.SignInPresenter;
import app.presenter.cancel.CancelView;
import lib.base.core.mvp.signin.MyFragmentCallback;
import lib.teenager.core.event.TeenagerEvent;
import com.yy.encryt_media.utils.DbManager;
import com.yy.encryt_media.utils.FileUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.yy.encryt_media.greendaodb.PrivateSpaceEntityDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class MyFragment extends Fragment implements CancelView, MyFragmentCallback {

    /**
     * Both presenters are created in initViews, called from onCreateView, so they stay null until
     * the view has been built once.
     */
    public CancelPresenter cancelPresenter;
    public SignInPresenter signInPresenter;
    /**
     * Assigned in onCreateView and read by onResume and every UI update, so none of those may run
     * before the view is created.
     */
    public FragmentMyBinding binding;
    
    /**
     * Set as the layout's handler variable; data binding passes the tapped view to onClick, and
     * the switch on its id picks one action, with each case returning at once.
     */
    public class ClickHandler {

        private void onCancellationConfirmed() {
            MyFragment.this.cancelPresenter.cancelRequest();
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.action_layout_1:
                    // An empty stored teenager password means the mode is off, so the tap opens
                    // the setup page; otherwise it opens the page that turns the mode off.
                    if (TextUtils.isEmpty(UserSession.getTeenagerPassword())) {
                        ARouter.getInstance().build("/teenager/teenager")
                                .navigation();
                        return;
                    } else {
                        ARouter.getInstance().build("/teenager/closeteenager")
                                .navigation();
                        return;
                    }
                case R.id.action_layout_2:
                    ARouter.getInstance().build("/vip/vip").navigation();
                    return;
                case R.id.action_layout_3:
                    ARouter.getInstance().build("/app/feedback").navigation();
                    return;
                case R.id.action_layout_4:
                    // getContext() is null while the fragment is detached, and in that case the
                    // tap does nothing.
                    Context context = MyFragment.this.getContext();
                    if (context != null) {
                        new ContactUsDialog(context).show();
                        return;
                    }
                    return;
                case R.id.action_layout_5:
                    PermissionsActivity.launch(MyFragment.this.getContext());
                    return;
                case R.id.action_sign_in_Tv:
                    // The presenter's answer comes back through onSignInResult.
                    MyFragment.this.signInPresenter.signIn();
                    return;
                case R.id.logout_layout:
                    // This is a light logout: unlike performLogout it keeps preferences and
                    // private-space data and finishes only LoginActivity.
                    MyFragment.this.navigateToLogin();
                    return;
                // All five article rows use one route and differ only in the jumpType extra taken
                // from JumpTextUtils.JumpType.
                case R.id.page_user_info_manifest:
                    ARouter.getInstance()
                            .build("/login_register/article").withInt("jumpType",
                            JumpTextUtils.JumpType.USER_INFO_MANIFEST.getCode()).navigation();
                    return;
                case R.id.page_user_pact:
                    ARouter.getInstance().build("/login_register/article").withInt("jumpType",
                            JumpTextUtils.JumpType.USER_PACT.getCode()).navigation();
                    return;
                case R.id.page_pro_pact:
                    ARouter.getInstance().build("/login_register/article").withInt("jumpType",
                            JumpTextUtils.JumpType.PRO_PACT.getCode()).navigation();
                    return;
                case R.id.page_threed_sdk_manifest:
                    ARouter.getInstance()
                            .build("/login_register/article")
                            .withInt("jumpType", JumpTextUtils.JumpType.THREED_SDK_MANIFEST.getCode())
                            .navigation();
                    return;
                case R.id.page_child_pact:
                    ARouter.getInstance().build("/login_register/article").withInt("jumpType",
                            JumpTextUtils.JumpType.CHILD_PACT.getCode()).navigation();
                    return;
                case R.id.cancellation_account_Tv:
                    // The account is cancelled only after the dialog confirms; the presenter
                    // reports back through onCancelSuccess.
                    new CancellationDlg(MyFragment.this.getContext(), () -> onCancellationConfirmed()).show();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * These three presenter callbacks are empty, so the screen shows no loading state and no
     * presenter message.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String message) {
    }

    /**
     * Called by EventBus for each posted TeenagerEvent while registered; state true shows the exit
     * label and open icon, and false shows the not-enabled label and closed icon, the same mapping
     * refreshTeenagerState uses.
     */
    @Subscribe
    public void onTeenagerOperate(TeenagerEvent event) {
        if (event.state) {
            this.binding.teenagerStateText.setText("退出");
            this.binding.teenagerIcon.setImageResource(R.drawable.ic_open_logo);
            return;
        }
        this.binding.teenagerStateText.setText("未开启");
        this.binding.teenagerIcon.setImageResource(R.mipmap.ic_close_logo);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my,
                viewGroup, false);
        // The handler is bound right after inflation, and initViews follows because it needs the
        // binding.
        this.binding.setMyHandler(new ClickHandler());
        initViews();
        // Registers for teenager events on every view creation (onDestroyView unregisters), then
        // sets the row from the stored password so it is right before any event arrives.
        refreshTeenagerState();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the register call in refreshTeenagerState, so the next onCreateView can
        // register again; EventBus throws if a subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A getVip() value of 0 means not a member, so the title and button offer to join; any
        // other value shows the member and renew labels.
        this.binding.vipTitleText.setText((UserSession.getLoginResponse().getUserVo().getVip() == 0) ? "开通会员" : "已是会员");
        this.binding.openVipButton.setText((UserSession.getLoginResponse().getUserVo().getVip() == 0) ? "立即开通" : "续费会员");
        int signInVisibility = View.GONE;
        // Visibility is recomputed on every resume so the entry hides as soon as a teenager
        // password is set elsewhere.
        this.binding.vipCard.setVisibility(((UserSession.isVip() || UserSession.getLoginResponse().getToolSwitchVo().isHasVipEntrance()) && TextUtils.isEmpty(UserSession.getTeenagerPassword())) ? View.VISIBLE : View.GONE);
        // This is the same condition as the vipCard line, so the sign-in button shows exactly when
        // the card does. For example, a non-VIP user with the entrance switch on and no teenager
        // password sees both.
        if ((UserSession.isVip() || UserSession.getLoginResponse().getToolSwitchVo().isHasVipEntrance()) && TextUtils.isEmpty(UserSession.getTeenagerPassword())) {
            signInVisibility = View.VISIBLE;
        }
        this.binding.signInButton.setVisibility(signInVisibility);
    }

    /**
     * Once UserSession reports the phone-bill sign-in as done, the button shows the signed label
     * and is disabled, so no further tap reaches the presenter.
     */
    public final void updateSignInButton() {
        this.binding.signInButton.setText(UserSession.isPhoneBillSigned() ? "已签到" : "话费签到");
        this.binding.signInButton.setEnabled(!UserSession.isPhoneBillSigned());
    }

    public final void initViews() {
        this.cancelPresenter = new CancelPresenter(this);
        this.signInPresenter = new SignInPresenter(this);
        // Shown only for VIP users or when the VIP entrance is enabled, and never in teenager mode
        int signInVisibility = View.GONE;
        this.binding.vipCard.setVisibility(((UserSession.isVip() || UserSession.getLoginResponse().getToolSwitchVo().isHasVipEntrance()) && TextUtils.isEmpty(UserSession.getTeenagerPassword())) ? View.VISIBLE : View.GONE);
        if ((UserSession.isVip() || UserSession.getLoginResponse().getToolSwitchVo().isHasVipEntrance()) && TextUtils.isEmpty(UserSession.getTeenagerPassword())) {
            signInVisibility = View.VISIBLE;
        }
        this.binding.signInButton.setVisibility(signInVisibility);
        // Sets the button's label and enabled state once its visibility is settled.
        updateSignInButton();
    }

    public final void navigateToLogin() {
        ARouter.getInstance().build("/login_register/login").navigation();
        // Replacing the session with an empty response and clearing the login flag drops the
        // logged-in user, so the launcher asks for sign-in again; any older LoginActivity is then
        // finished so only the new one stays.
        UserSession.setLoginResponse(new LoginResponse());
        UserSession.setLogin(false);
        ActivityStack.finishByClass(LoginActivity.class);
    }

    @Override
    public void onSignInResult(boolean signedIn) {
        // On success the sign time is saved before updateSignInButton runs, so the button reads
        // the new state. On failure only a toast asking the user to open a 6 or 12 month
        // membership appears, and nothing is stored.
        if (signedIn) {
            Toast.makeText(getContext(), "今日签到成功", Toast.LENGTH_SHORT).show();
            UserSession.savePhoneBillSignTime();
            updateSignInButton();
            return;
        }
        Toast.makeText(getContext(), "你暂无签到资格，请先开通6/12个月会员", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelSuccess() {
        // CancelPresenter calls this once the cancel request succeeds; the local account is then
        // wiped through the full logout.
        performLogout();
        ToastUtils.showToast(getContext(), "注销成功");
    }

    /**
     * Goes further than navigateToLogin: it also removes the media count, phone-bill sign and
     * stored password preferences, deletes all private-space data, and finishes every activity on
     * ActivityStack rather than only LoginActivity.
     */
    public final void performLogout() {
        ARouter.getInstance().build("/login_register/login").navigation();
        PrefsHelper.getInstance().remove(UserSession.mediaCountKey);
        PrefsHelper.getInstance().remove(UserSession.phoneBillSignKey);
        PrefsHelper.getInstance().removeForKey(PrefsHelper.PrefKey.USERPWDKEY);
        UserSession.setLoginResponse(new LoginResponse());
        UserSession.setLogin(false);
        // Runs while the fragment still has a context, which clearPrivateSpace uses to find the
        // files directory.
        clearPrivateSpace();
        ActivityStack.finishAll();
    }

    public final void refreshTeenagerState() {
        EventBus.getDefault().register(this);
        // An empty password shows the not-enabled label and closed icon, the same mapping
        // onTeenagerOperate uses for state false.
        if (TextUtils.isEmpty(UserSession.getTeenagerPassword())) {
            this.binding.teenagerStateText.setText("未开启");
            this.binding.teenagerIcon.setImageResource(R.mipmap.ic_close_logo);
            return;
        }
        this.binding.teenagerStateText.setText("退出");
        this.binding.teenagerIcon.setImageResource(R.drawable.ic_open_logo);
    }

    // Deletes every private space along with its photo records and stored files
    public final void clearPrivateSpace() {
        PrivateSpaceEntityDao spaceDao = DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao();
        // Each space is removed along with its photo rows and its folder under
        // filesDir/private_space; the final deleteAll() drops any rows left over.
        List<PrivateSpaceEntity> list = spaceDao.queryBuilder().list();
        for (PrivateSpaceEntity next : list) {
            QueryBuilder<PhotoListItemEntity> queryBuilder = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().queryBuilder();
            // Matches photo rows whose PseId equals this space's id. The bulk delete runs as one
            // delete statement and leaves any matching cached entities in the DAO's identity
            // scope.
            queryBuilder.where(PhotoListItemEntityDao.Properties.PseId.eq(next.getId()));
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            spaceDao.delete(next);
            File file = new File(getContext().getFilesDir(), "private_space");
            // rootPath is resolved under filesDir/private_space; for example, a rootPath of "a"
            // deletes filesDir/private_space/a.
            FileUtils.deleteFile(new File(file, next.getRootPath()).getAbsolutePath());
        }
        spaceDao.deleteAll();
    }
}
