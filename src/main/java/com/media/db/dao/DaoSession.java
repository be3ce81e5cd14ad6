/*
 * Provides one greenDAO session over the album and file tables. It copies the master's DAO configs
 * and gives each copy its own identity scope. It then builds both DAOs on those copies and
 * registers each DAO under its entity class.
 */
package com.media.db.dao;

import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.greendaodb.PhotoListItemEntityDao;
import com.yy.encryt_media.greendaodb.PrivateSpaceEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** One session over the private-album tables: a DAO for albums and one for their files. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig privateSpaceEntityDaoConfig;
    private final DaoConfig photoListItemEntityDaoConfig;
    private final PrivateSpaceEntityDao privateSpaceEntityDao;
    private final PhotoListItemEntityDao photoListItemEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so this session's entity cache is its own and is not shared with
        // other sessions from the same master.
        privateSpaceEntityDaoConfig = daoConfigMap.get(PrivateSpaceEntityDao.class).clone();
        // The scope type chosen in newSession decides how this DAO caches the entities it loads.
        privateSpaceEntityDaoConfig.initIdentityScope(type);
        photoListItemEntityDaoConfig = daoConfigMap.get(PhotoListItemEntityDao.class).clone();
        photoListItemEntityDaoConfig.initIdentityScope(type);
        privateSpaceEntityDao = new PrivateSpaceEntityDao(privateSpaceEntityDaoConfig, this);
        photoListItemEntityDao = new PhotoListItemEntityDao(photoListItemEntityDaoConfig, this);
        // Registering each DAO under its entity class lets the session's generic methods, such as
        // insert or load by class, find the right DAO.
        registerDao(PrivateSpaceEntity.class, privateSpaceEntityDao);
        registerDao(PhotoListItemEntity.class, photoListItemEntityDao);
    }

    /** Drops the cached entities, so the next query reads every row afresh. */
    public void clear() {
        privateSpaceEntityDaoConfig.clearIdentityScope();
        photoListItemEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO instance for the whole life of the session.
     */
    public PrivateSpaceEntityDao getPrivateSpaceEntityDao() {
        return privateSpaceEntityDao;
    }

    public PhotoListItemEntityDao getPhotoListItemEntityDao() {
        return photoListItemEntityDao;
    }
}
