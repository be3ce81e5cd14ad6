/*
 * Maps PhotoListItemEntity objects to rows of PHOTO_LIST_ITEM_ENTITY for greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into a prepared statement, and
 * readEntity reads a cursor row back; both follow the column order set by the ordinals in
 * Properties. After an insert, the generated row id is written into the entity.
 * _queryPrivateSpaceEntity_Photos lists the rows for one PSE_ID through a single query that is
 * built once and shared by all callers.
 */
package com.yy.encryt_media.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.media.db.dao.DaoSession;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table PHOTO_LIST_ITEM_ENTITY: one row per file kept in an album. PseId holds the
 * album's id; a video row's selected flag marks that dateAdded holds its duration.
 */
public class PhotoListItemEntityDao extends AbstractDao<PhotoListItemEntity, Long> {

    public static final String TABLENAME = "PHOTO_LIST_ITEM_ENTITY";

    /**
     * The first constructor argument is each column's ordinal. The same column is bound at
     * position ordinal + 1 in bindValues and read at offset + ordinal in readEntity, so these
     * three must stay in step.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PseId = new Property(1, Long.class, "albumId", false, "PSE_ID");
        public static final Property Selected = new Property(2, boolean.class, "selected", false, "SELECTED");
        public static final Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public static final Property DateAdded = new Property(4, long.class, "dateAdded", false, "DATE_ADDED");
    }

    /**
     * Built lazily on first use, under the DAO's lock, and reused after that; it stays null until
     * then.
     */
    private Query<PhotoListItemEntity> privateSpaceEntity_PhotosQuery;

    public PhotoListItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // SELECTED and DATE_ADDED are NOT NULL because they hold primitives. AUTOINCREMENT keeps
        // SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PHOTO_LIST_ITEM_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PSE_ID\" INTEGER,\"SELECTED\" INTEGER NOT NULL ,"
                + "\"FILE_PATH\" TEXT,\"DATE_ADDED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_LIST_ITEM_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoListItemEntity entity) {
        // Statements are reused from one entity to the next. Without clearing, a null field would
        // keep the previous entity's bound value instead of being written as NULL.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getAlbumId() != null) stmt.bindLong(2, entity.getAlbumId());
        // The boolean is stored as 1 or 0.
        stmt.bindLong(3, entity.isSelected() ? 1L : 0L);
        if (entity.getFilePath() != null) stmt.bindString(4, entity.getFilePath());
        stmt.bindLong(5, entity.getDateAdded());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoListItemEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, and it is null when _id is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PhotoListItemEntity readEntity(Cursor cursor, int offset) {
        PhotoListItemEntity entity = new PhotoListItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhotoListItemEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAlbumId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Any nonzero SELECTED value reads as true.
        entity.setSelected(cursor.getShort(offset + 2) != 0);
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateAdded(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhotoListItemEntity entity, long rowId) {
        // Gives the entity the id SQLite assigned, so later updates and deletes of this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhotoListItemEntity entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PhotoListItemEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The files of one album: the to-many relation PrivateSpaceEntity.getPhotos resolves. */
    public List<PhotoListItemEntity> _queryPrivateSpaceEntity_Photos(Long pseId) {
        synchronized (this) {
            if (privateSpaceEntity_PhotosQuery == null) {
                QueryBuilder<PhotoListItemEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. The real album id is set on each call by
                // setParameter below.
                queryBuilder.where(Properties.PseId.eq(null));
                privateSpaceEntity_PhotosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query owned by this thread, so setting its
        // parameter here cannot change the query another thread is running. Example: pseId 7 lists
        // every row whose PSE_ID is 7.
        Query<PhotoListItemEntity> query = privateSpaceEntity_PhotosQuery.forCurrentThread();
        query.setParameter(0, pseId);
        return query.list();
    }
}
