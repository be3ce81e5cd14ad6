package lib.base.core.mvp.signin;

/**
 * 话费签到的结果
 */
public interface MyFragmentCallback {

    /** true when the user may sign in today (a running membership of 6 or 12 months). */
    void onSignInResult(boolean signedIn);
}
