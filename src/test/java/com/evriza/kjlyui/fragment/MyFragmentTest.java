/*
 * Covers the profile fragment for a user signed in on the stub backend, with a tool config whose
 * complaint text is set. Navigation is read through RouteRecorder and dialogs through
 * ShadowDialog. The session state in UserSession decides labels, visibility and routes. Further
 * tests cover contact copying, member-only sign-in, logout and a fresh app launch, account
 * cancellation wiping albums and files, and teenager events after the view is rebuilt.
 */
package com.evriza.kjlyui.fragment;

import static backend.stub.ViewRecorder.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.evriza.kjlyui.R;
import com.evriza.kjlyui.RouteRecorder;
import com.evriza.kjlyui.dialog.CancellationDlg;
import com.evriza.kjlyui.dialog.ContactUsDialog;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.miriria.module_login_register.activity.LoginActivity;
import com.valrolor.apb.MainActivity;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.utils.DbManager;
import com.yy.permission_module.activity.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util.JsonUtils;
import app.util.LoginStateSaver;
import app.util.PrefsHelper;
import app.util.UserSession;
import backend.stub.BackendRule;
import lib.teenager.core.event.TeenagerEvent;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ActivityController<FragmentActivity> host;
    private MyFragment fragment;
    private LoginResponse user;

    @Before
    public void setUp() throws Exception {
        // Installed first, so navigation during setup and the tests is recorded from an empty
        // list.
        RouteRecorder.install();
        // UserSession's field is static, so it is cleared to keep one test's login from leaking
        // into the next.
        UserSession.loginResponse = null;
        user = backend.signIn("amy");
        // complaintContent supplies the text that the contact dialog shows and copies.
        UserSession.setToolInitData(JsonUtils.fromJson(
                "{\"configVo\":{\"complaintTitle\":\"投诉渠道\",\"complaintContent\":\"kefu_01\"}}", ToolInitDataResponse.class));
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new MyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work posted during the fragment's start before the tests read its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest recorded postcard. This is only meaningful when the click navigates
     * through ARouter; otherwise it is an earlier postcard or null.
     */
    private static Postcard clicked(View view) {
        view.performClick();
        return RouteRecorder.last();
    }

    @Test
    public void actionsReachTheirRoutesAndScreens() {
        assertEquals("/teenager/teenager", clicked(fragment.binding.teenagerRow).getPath());
        assertEquals("/vip/vip", clicked(fragment.binding.openVipButton).getPath());
        assertEquals("/app/feedback", clicked(fragment.binding.feedbackText).getPath());
        View[] pages = {fragment.binding.userInfoManifestText, fragment.binding.userPactText, fragment.binding.proPactText,
                fragment.binding.sdkManifestText, fragment.binding.childPactText};
        // Each jump type pairs by index with the view at the same position in pages, for example
        // the user-info manifest → 11.
        int[] jumpTypes = {11, 7, 8, 12, 13};
        for (int i = 0; i < pages.length; i++) {
            Postcard article = clicked(pages[i]);
            assertEquals("/login_register/article", article.getPath());
            assertEquals(jumpTypes[i], article.getExtras().getInt("jumpType"));
        }
        // The permissions screen is opened with a plain intent, not a route, so it is read from
        // the started activities.
        fragment.binding.permissionsText.performClick();
        assertEquals(PermissionsActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        // With a teenager password set, the same row must route to the close-teenager screen
        // instead.
        UserSession.setTeenagerPassword("1234");
        assertEquals("/teenager/closeteenager", clicked(fragment.binding.teenagerRow).getPath());
    }

    @Test
    public void contactUsShowsAndCopiesTheConfiguredText() {
        fragment.binding.contactUsText.performClick();
        ContactUsDialog dialog = (ContactUsDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the complaintContent from the config set in setUp.
        assertEquals("kefu_01", ((android.widget.TextView) dialog.findViewById(R.id.textContent)).getText().toString());

        dialog.findViewById(R.id.buttonCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void labelsAndVisibilityFollowTheSessionOnResume() {
        assertEquals("开通会员", fragment.binding.vipTitleText.getText().toString());
        assertEquals("立即开通", fragment.binding.openVipButton.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.vipCard.getVisibility());

        // A pause and resume makes the fragment re-read the session. In teenager mode both the vip
        // card and the sign-in button are hidden.
        UserSession.setTeenagerPassword("1234");
        host.pause().resume();
        assertEquals(View.GONE, fragment.binding.vipCard.getVisibility());
        assertEquals(View.GONE, fragment.binding.signInButton.getVisibility());
    }

    @Test
    public void signInIsRefusedToANonMemberAndDoneForAHalfYearOne() throws Exception {
        fragment.binding.signInButton.performClick();
        // idleUntil pumps the main looper until the toast appears. A refused sign-in leaves the
        // button enabled for another try.
        idleUntil(() -> "你暂无签到资格，请先开通6/12个月会员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fragment.binding.signInButton.isEnabled());

        // Makes the user a 6-month member, one of the two lengths the refusal text names.
        backend.server().makeVip(user.getUserVo().getUserId(), 6);
        fragment.binding.signInButton.performClick();
        idleUntil(() -> "今日签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到", fragment.binding.signInButton.getText().toString());
        // After success the button reads already-signed and is disabled.
        assertFalse(fragment.binding.signInButton.isEnabled());
    }

    @Test
    public void logoutOpensLoginAndDropsTheUser() throws Exception {
        LoginStateSaver.saveLoginState(user.getUserVo().getUserId());
        assertEquals("/login_register/login", clicked(fragment.binding.logoutText).getPath());
        // After logout the session still holds a LoginResponse, but its user is null.
        assertNull(UserSession.getLoginResponse().getUserVo());
        assertFalse(UserSession.isLogin());

        // the app opened again asks for sign-in, and back there leaves no launcher running
        RouteRecorder.postcards.clear();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher finishes itself after routing to login when no one is signed in.
        idleUntil(launcher::isFinishing);
        assertEquals("/login_register/login", RouteRecorder.last().getPath());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onBackPressed();
        // Back on the login screen must finish both the login screen and the host.
        assertTrue(login.isFinishing() && host.get().isFinishing());
    }

    @Test
    public void cancellationClearsTheSessionAndEveryPrivateAlbum() throws Exception {
        UserSession.incrementMediaCount();
        // The key is read after the increment, so it names the counter that was just bumped.
        String mediaKey = UserSession.mediaCountKey;
        File root = new File(host.get().getFilesDir(), "private_space");
        for (String name : new String[]{"trip", "family"}) {
            // Each album gets one album row and one photo row linked by the album id, plus a
            // folder holding one file on disk.
            long id = DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao()
                    .insert(new PrivateSpaceEntity(null, name, name, "", 0));
            DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao()
                    .insert(new PhotoListItemEntity(null, id, false, name + "/a.jpg", 1));
            // Both directory and file creation must succeed, or the deletion check below would
            // prove nothing.
            assertTrue(new File(root, name).mkdirs() && new File(root, name + "/a.jpg").createNewFile());
        }

        fragment.binding.cancellationText.performClick();
        CancellationDlg dialog = (CancellationDlg) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancellation_confirm).performClick();
        // Cancellation is confirmed through its dialog and the success toast is awaited. The
        // checks then cover the route, the server, prefs, the session, both tables, the folders
        // and the host.
        idleUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("/login_register/login", RouteRecorder.last().getPath());
        assertFalse(backend.server().hasUser(user.getUserVo().getUserId()));
        assertEquals(0, PrefsHelper.getInstance().getInt(mediaKey, 0));
        assertNull(UserSession.getLoginResponse().getUserVo());
        assertEquals(0, DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().count());
        assertEquals(0, DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().count());
        assertFalse(new File(root, "trip").exists() || new File(root, "family").exists());
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void teenagerEventSwitchesTheLabelAndImageAlsoOnAViewMadeAgain() {
        // The assertions follow the post with no looper pumping, so the label and image must
        // change during post().
        EventBus.getDefault().post(new TeenagerEvent(true));
        assertEquals("退出", fragment.binding.teenagerStateText.getText().toString());
        assertEquals(R.drawable.ic_open_logo, shadowOf(fragment.binding.teenagerIcon.getDrawable()).getCreatedFromResId());

        EventBus.getDefault().post(new TeenagerEvent(false));
        assertEquals("未开启", fragment.binding.teenagerStateText.getText().toString());
        assertEquals(R.mipmap.ic_close_logo, shadowOf(fragment.binding.teenagerIcon.getDrawable()).getCreatedFromResId());

        // Detaching and attaching rebuilds the view and its binding; a later event must update the
        // new views.
        host.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        EventBus.getDefault().post(new TeenagerEvent(true));
        assertEquals("退出", fragment.binding.teenagerStateText.getText().toString());
    }
}
