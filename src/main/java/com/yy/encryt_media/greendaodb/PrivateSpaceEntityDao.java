/*
 * Maps PrivateSpaceEntity objects to rows of PRIVATE_SPACE_ENTITY for greenDAO. bindValues writes
 * an entity into a statement and readEntity fills one from a cursor row, both using the column
 * order given by the ordinals in Properties. Each entity this DAO attaches is handed the
 * DaoSession passed to the constructor. After an insert, the generated id is copied back into the
 * entity.
 */
package com.yy.encryt_media.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.media.db.dao.DaoSession;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table PRIVATE_SPACE_ENTITY: one row per album. The album's name is its root path
 * (SpaceName) and its media type (0 videos, else photos) is its sort order (Type).
 */
public class PrivateSpaceEntityDao extends AbstractDao<PrivateSpaceEntity, Long> {

    public static final String TABLENAME = "PRIVATE_SPACE_ENTITY";

    /**
     * Constant names differ from the fields they map to: SpaceName stands for rootPath in column
     * ROOT_PATH, and Type stands for sortOrder in SORT_ORDER. Conditions built on these constants
     * hit the columns shown, not the ones their names suggest.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property SpaceName = new Property(2, String.class, "rootPath", false, "ROOT_PATH");
        public static final Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public static final Property Type = new Property(4, int.class, "sortOrder", false, "SORT_ORDER");
    }

    /**
     * Kept so that attachEntity can give it to each entity.
     */
    private final DaoSession daoSession;

    public PrivateSpaceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRIVATE_SPACE_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,\"ROOT_PATH\" TEXT,"
                + "\"REMARK\" TEXT,\"SORT_ORDER\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIVATE_SPACE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrivateSpaceEntity entity) {
        // Clears the previous entity's bindings, so a null NAME, ROOT_PATH or REMARK is written as
        // NULL.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        if (entity.getRootPath() != null) stmt.bindString(3, entity.getRootPath());
        if (entity.getRemark() != null) stmt.bindString(4, entity.getRemark());
        // SORT_ORDER is an int and NOT NULL, so it is bound every time.
        stmt.bindLong(5, entity.getSortOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrivateSpaceEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(PrivateSpaceEntity entity) {
        // The base class attaches the entity first; only then does the entity get the session.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PrivateSpaceEntity readEntity(Cursor cursor, int offset) {
        PrivateSpaceEntity entity = new PrivateSpaceEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PrivateSpaceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRootPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // remark and sortOrder are assigned as fields directly, while the other columns go through
        // setters.
        entity.remark = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.sortOrder = cursor.getInt(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(PrivateSpaceEntity entity, long rowId) {
        // Copies the SQLite row id into the entity so that later updates and deletes reach its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PrivateSpaceEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PrivateSpaceEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
