/*
 * Checks MainActivity's tab hosting against the test backend. A signed-in launcher is made by
 * signing in, saving the login state, building the activity and waiting for a fragment in the tab
 * container. Tabs are switched by clicking their buttons and idling the main looper, and the shown
 * tab is the first fragment that is not hidden. The tests cover the config fetch and the four tab
 * classes, reuse of tabs with their state, a changed VIP state on a tab shown again, and a launch
 * without sign-in that finishes into LoginActivity.
 */
package com.valrolor.apb;

import static backend.stub.ViewRecorder.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belnorex.video_module.fragment.VideoFragment;
import com.evriza.kjlyui.fragment.HomeFragment;
import com.evriza.kjlyui.fragment.MyFragment;
import com.miriria.module_login_register.activity.LoginActivity;
import com.yy.encryt_media.fragment.EncryptionHomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.LoginStateSaver;
import app.util.UserSession;
import backend.stub.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void freshSession() {
        // These are static fields, so each test clears them to start signed out and without
        // config, whatever an earlier test left.
        UserSession.loginResponse = null;
        UserSession.toolInitData = null;
    }

    private MainActivity signedInLauncher() throws InterruptedException {
        long userId = backend.signIn("main").getUserVo().getUserId();
        // The last test skips this step and is sent to sign in instead.
        LoginStateSaver.saveLoginState(userId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab appears only after the launcher's start-up work is done, so this waits for
        // it.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.tab_container) != null);
        return activity;
    }

    /** The tab that the launcher shows: the others are added too, and hidden. */
    static Fragment shownTab(MainActivity activity) {
        // Fragments are checked in manager order, and the first one that is not hidden wins; null
        // if every one is hidden.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (!tab.isHidden()) return tab;
        }
        return null;
    }

    private static Fragment open(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Idling runs the click's fragment transaction before the shown tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shownTab(activity);
    }

    @Test
    public void signedInUserGetsTheConfigAndTheFourTabs() throws InterruptedException {
        MainActivity activity = signedInLauncher();
        // After the field is cleared, the getter must still return a config with folderMaxNum 5,
        // so the launcher's config outlives the field.
        UserSession.toolInitData = null;
        assertEquals(5, UserSession.getToolInitData().getConfigVo().getFolderMaxNum());

        int[] buttons = {R.id.tab_home, R.id.tab_encryption, R.id.tab_video, R.id.tab_my};
        Class<?>[] shown = {HomeFragment.class, EncryptionHomeFragment.class, VideoFragment.class, MyFragment.class};
        assertEquals(HomeFragment.class, shownTab(activity).getClass());
        // Tabs are opened last to first, so each one, home included, is reached by switching
        // rather than by being the start tab.
        for (int i = buttons.length - 1; i >= 0; i--) {
            Fragment tab = open(activity, buttons[i]);
            assertEquals(shown[i], tab.getClass());
            assertTrue(tab.isResumed());
        }
    }

    @Test
    public void tabsKeepTheirStateWhenTheUserComesBack() throws InterruptedException {
        MainActivity activity = signedInLauncher();
        HomeFragment home = (HomeFragment) open(activity, R.id.tab_home);
        open(activity, R.id.tab_my);
        open(activity, R.id.tab_home);
        open(activity, R.id.tab_my);
        EncryptionHomeFragment encryption = (EncryptionHomeFragment) open(activity, R.id.tab_encryption);
        // The picture tab is picked before leaving, and later the same instance must come back
        // with its inner tabs intact.
        encryption.binding.picTv.performClick();
        open(activity, R.id.tab_video);
        // assertSame proves the tab is reused, not rebuilt.
        assertSame(encryption, open(activity, R.id.tab_encryption));

        // The home banner still holds its 3 items after all the switching.
        assertEquals(3, home.binding.bannerView.getRealCount());
        assertEquals(2, encryption.tabFragments.size());
        encryption.binding.videoTv.performClick();
        encryption.binding.picTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After video and then picture are tapped, inner tab 0 is hidden and tab 1 is shown.
        assertTrue(encryption.tabFragments.get(0).isHidden());
        assertFalse(encryption.tabFragments.get(1).isHidden());
    }

    @Test
    public void aTabThatIsShownAgainIsResumedWithTheUsersNewState() throws InterruptedException {
        MainActivity activity = signedInLauncher();
        MyFragment my = (MyFragment) open(activity, R.id.tab_my);
        assertEquals("开通会员", my.binding.vipTitleText.getText().toString());
        open(activity, R.id.tab_home);
        assertFalse(my.isResumed());

        // the user fetch after a payment leaves the new member in the session
        EncryptionHomeFragment encryption = (EncryptionHomeFragment) activity.getSupportFragmentManager().getFragments().get(1);
        long userId = UserSession.getLoginResponse().getUserVo().getUserId();
        // The server marks the user as VIP, then the presenter's user fetch brings that state into
        // the session.
        backend.server().makeVip(userId, 12);
        encryption.presenter.loadUser(userId, userId);
        idleUntil(UserSession::isVip);

        // The same MyFragment instance comes back, and once resumed its texts must match the VIP
        // session.
        assertSame(my, open(activity, R.id.tab_my));
        assertEquals("已是会员", my.binding.vipTitleText.getText().toString());
        assertEquals("续费会员", my.binding.openVipButton.getText().toString());
    }

    @Test
    public void userWhoIsNotSignedInIsSentToSignIn() throws InterruptedException {
        // No sign-in and no saved login state, so the launcher must finish and start
        // LoginActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
