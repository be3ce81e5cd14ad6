/*
 * Prepares the process when Android creates the application. It stores the context for static
 * access and in AppHolder, starts tracking activities, then registers the route tables and
 * initialises ARouter, in that order. PrefsHelper depends on the context stored here.
 */
package com.miriria.base_self_innovate.base_;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import app.net.AppHolder;
import app.util.ActivityStack;

/**
 * The application: keeps the context, registers the route tables and starts ARouter, and keeps
 * ActivityStack current.
 */
public class BaseApplication extends Application {
    /**
     * The route tables that arouter-compiler writes for this app (module name "app") and the ones
     * arouter-api ships. ARouter's Gradle plugin would register them; without it ARouter scans the
     * apk's dex files, which a JVM host has not got.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    /**
     * Null until onCreate runs; it is set once and never cleared.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before any later step might reach for the static context.
        context = this;
        AppHolder.application = this;
        // The tracker is registered before any activity exists, so ActivityStack sees every
        // activity.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Runs before ARouter.init so the tables are already registered when init starts.
        registerRouteTables();
        ARouter.init(this);
    }

    private static void registerRouteTables() {
        try {
            // register is not public, so it is looked up and opened through reflection.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    // A table whose class is not present, for example when the module declares no
                    // interceptors, is skipped instead of failing.
                    Class.forName(table);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                // Invoked with a null receiver, as a static method, once for each table that is
                // present.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a renamed or missing register method, aborts the
            // application's start.
            throw new IllegalStateException("ARouter's route tables could not be registered", e);
        }
    }

    /**
     * Only creation and destruction matter to ActivityStack. The other callbacks are empty because
     * the interface requires them.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
