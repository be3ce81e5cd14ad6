package com.yy.encryt_media.utils;

import android.content.Context;

import com.media.db.dao.DaoMaster;
import com.media.db.dao.DaoSession;
import com.miriria.base_self_innovate.base_.BaseApplication;

/** Holds the one database of the private albums and its session; BaseApplication opens it. */
public class DbManager {
    public static final String DB_NAME = "private_space.db";

    private static DbManager instance;
    private final Context context;
    private final DaoSession daoSession;

    private DbManager(Context context) {
        this.context = context;
        // DaoMaster.OpenHelper creates the tables when DB_NAME is first opened.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** Opens (or creates) the database of this application; called once from Application.onCreate. */
    public static synchronized void init(Context context) {
        // The application context is held, so the static instance keeps no activity alive.
        instance = new DbManager(context.getApplicationContext());
    }

    /** The holder of the running application's database, opened on first use if init was not called. */
    public static synchronized DbManager getInstance() {
        Context app = BaseApplication.getContext();
        // Reopens when the running application's context differs from the one the instance was
        // built with.
        if (instance == null || (app != null && instance.context != app)) {
            init(app);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
