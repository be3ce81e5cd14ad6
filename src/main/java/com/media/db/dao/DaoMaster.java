/*
 * Sets up greenDAO for the private-album database. The constructor registers both DAO classes, and
 * each new DaoSession copies their configs. OpenHelper creates both tables the first time the
 * database file is opened.
 */
package com.media.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yy.encryt_media.greendaodb.PhotoListItemEntityDao;
import com.yy.encryt_media.greendaodb.PrivateSpaceEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the private-album schema (version 1): creates the two tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, a table that already exists is skipped. With false, the database is
     * expected to be fresh.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PrivateSpaceEntityDao.createTable(db, ifNotExists);
        PhotoListItemEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        PrivateSpaceEntityDao.dropTable(db, ifExists);
        PhotoListItemEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and continues in the other
        // constructor.
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the DAO classes fills daoConfigMap, which newSession passes to every
        // session.
        registerDaoClass(PrivateSpaceEntityDao.class);
        registerDaoClass(PhotoListItemEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities, so reading the same row twice within one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is used because a newly created file has no tables yet.
            createAllTables(db, false);
        }
    }
}
