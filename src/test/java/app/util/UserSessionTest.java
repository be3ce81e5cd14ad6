/*
 * Tests UserSession, which works through Robolectric's shared preferences. A saved login must
 * survive dropping the in-memory copy, isVip must follow the user's vip flag, the phone-bill
 * sign-in must expire after a day, and media use must be counted per user. The @After method
 * clears both static fields, so no test sees another's session.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miriria.base_self_innovate.model.LoginResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private static LoginResponse login(long userId, int vip) {
        // Builds a minimal login; login(42, 0) parses
        // {"userVo":{"userId":42,"vip":0},"userTokenVo":{"token":"t"}}.
        return JsonUtils.fromJson("{\"userVo\":{\"userId\":" + userId + ",\"vip\":" + vip + "},"
                + "\"userTokenVo\":{\"token\":\"t\"}}", LoginResponse.class);
    }

    @After
    public void dropSession() {
        UserSession.loginResponse = null;
        UserSession.toolInitData = null;
    }

    @Test
    public void savedLoginIsReadBackAfterTheMemoryCopyIsDropped() {
        UserSession.setLoginResponse(login(42, 0));
        // Only the memory field is cleared, so getLoginResponse must reload what setLoginResponse
        // saved.
        UserSession.loginResponse = null;

        assertEquals(42, UserSession.getLoginResponse().getUserVo().getUserId());
        assertEquals("t", UserSession.getLoginResponse().getUserTokenVo().getToken());
    }

    @Test
    public void vipFollowsTheVipFlagOfTheLoadedUser() {
        // With no login at all, isVip answers false.
        assertFalse(UserSession.isVip());
        UserSession.setLoginResponse(login(1, 0));
        assertFalse(UserSession.isVip());
        UserSession.setLoginResponse(login(1, 1));
        assertTrue(UserSession.isVip());
    }

    @Test
    public void phoneBillSignInLastsOneDay() {
        UserSession.setLoginResponse(login(7, 0));
        assertFalse(UserSession.isPhoneBillSigned());

        UserSession.savePhoneBillSignTime();
        assertTrue(UserSession.isPhoneBillSigned());

        // 25 hours back is one hour past a 24-hour window, so the saved sign-in counts as expired.
        long dayAndAnHourAgo = System.currentTimeMillis() - 25L * 60 * 60 * 1000;
        // Writes the old time straight into the key that savePhoneBillSignTime uses.
        PrefsHelper.getInstance().putLong(UserSession.phoneBillSignKey, dayAndAnHourAgo);
        assertFalse(UserSession.isPhoneBillSigned());
    }

    @Test
    public void mediaTrialAllowsTwoUsesPerUser() {
        UserSession.setLoginResponse(login(9, 0));
        assertTrue(UserSession.canUseMedia());
        UserSession.incrementMediaCount();
        assertTrue(UserSession.canUseMedia());
        UserSession.incrementMediaCount();
        // After two uses the third is refused.
        assertFalse(UserSession.canUseMedia());

        UserSession.setLoginResponse(login(10, 0));
        // Counts are kept per user: user 10 starts at zero after user 9 has used up both of
        // theirs.
        assertTrue(UserSession.canUseMedia());
    }
}
