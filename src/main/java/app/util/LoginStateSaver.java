package app.util;

/**
 * Marks a user as signed in: the login flag and the signed-in user's id.
 */
public class LoginStateSaver {
    public static final String LOGIN_USER_ID = "login_user_id";

    public static void saveLoginState(long userId) {
        UserSession.setLogin(true);
        // Stored through apply(); read it back with getLong(LOGIN_USER_ID, ...).
        PrefsHelper.getInstance().putLong(LOGIN_USER_ID, userId);
    }
}
