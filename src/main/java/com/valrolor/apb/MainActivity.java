package com.valrolor.apb;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnorex.video_module.fragment.VideoFragment;
import com.evriza.kjlyui.fragment.HomeFragment;
import com.evriza.kjlyui.fragment.MyFragment;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.yy.encryt_media.fragment.EncryptionHomeFragment;

import app.init.types.InitType;
import app.presenter.config.ConfigPresenter;
import app.presenter.config.ConfigView;
import app.util.UserSession;

/**
 * The start: loads the function config, sends a user who is not signed in to sign-in, and
 * otherwise hosts the four tabs, one button each.
 */
@Route(path = "/app/main")
public class MainActivity extends BaseActivity implements ConfigView {
    private static final int[] TAB_BUTTONS = {R.id.tab_home, R.id.tab_encryption, R.id.tab_video, R.id.tab_my};
    /**
     * Index i here belongs to button i in TAB_BUTTONS; both arrays must keep the same order and
     * length.
     */
    private final Fragment[] tabs = {new HomeFragment(), new EncryptionHomeFragment(), new VideoFragment(), new MyFragment()};
    /**
     * Starts at 0, the tab onConfigSuccess shows first.
     */
    private int shownTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            int tab = i;
            findViewById(TAB_BUTTONS[i]).setOnClickListener(v -> showTab(tab));
        }
        // Asynchronous. The tabs are added only in onConfigSuccess, and showTab expects them
        // added.
        new ConfigPresenter(this).loadConfig(InitType.FUNCTION_TYPE.getCode());
    }

    /**
     * The tabs are added once and then shown or hidden, so each keeps its fragment and its views;
     * a hidden tab is held at STARTED, so the shown one is paused when left and resumed when shown.
     */
    public void showTab(int index) {
        // index must be 0 to 3.
        getSupportFragmentManager().beginTransaction().hide(tabs[shownTab]).setMaxLifecycle(tabs[shownTab], Lifecycle.State.STARTED)
                .show(tabs[index]).setMaxLifecycle(tabs[index], Lifecycle.State.RESUMED).commit();
        shownTab = index;
    }

    @Override
    public void onConfigSuccess(ToolInitDataResponse response) {
        UserSession.setToolInitData(response);
        // Sign-in is checked only after the config loads, because LoginActivity reads the WeChat
        // app id from it. finish() keeps back from sign-in from returning here.
        if (!UserSession.isLogin()) {
            ARouter.getInstance().build("/login_register/login").navigation(this);
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Every tab is added hidden and held at STARTED; only the first is then shown and
            // resumed.
            transaction.add(R.id.tab_container, tab).hide(tab).setMaxLifecycle(tab, Lifecycle.State.STARTED);
        }
        transaction.show(tabs[0]).setMaxLifecycle(tabs[0], Lifecycle.State.RESUMED).commit();
    }

    @Override
    public void onConfigFail(String message) {
        // No tabs are added on failure; only the message is shown.
        showToast(message);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String message) {
        showToast(message);
    }
}
