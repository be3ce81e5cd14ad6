package com.valrolor.apb;

import static backend.stub.ViewRecorder.idleUntil;
import static org.junit.Assert.assertEquals;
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
        UserSession.loginResponse = null;
        UserSession.toolInitData = null;
    }

    @Test
    public void signedInUserGetsTheConfigAndTheFourTabs() throws InterruptedException {
        long userId = backend.signIn("main").getUserVo().getUserId();
        LoginStateSaver.saveLoginState(userId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.tab_container) != null);
        UserSession.toolInitData = null;
        assertEquals(5, UserSession.getToolInitData().getConfigVo().getFolderMaxNum());

        int[] buttons = {R.id.tab_home, R.id.tab_encryption, R.id.tab_video, R.id.tab_my};
        Class<?>[] shown = {HomeFragment.class, EncryptionHomeFragment.class, VideoFragment.class, MyFragment.class};
        for (int i = buttons.length - 1; i >= 0; i--) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.tab_container);
            assertEquals(shown[i], tab.getClass());
            assertTrue(tab.isResumed());
        }
    }

    @Test
    public void userWhoIsNotSignedInIsSentToSignIn() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
