package app.net;

import android.app.Application;

/**
 * The running Application, set by BaseApplication for code that has no context of its own.
 */
public class AppHolder {
    /**
     * Null until BaseApplication.onCreate runs, so read it only after that.
     */
    public static Application application;
}
