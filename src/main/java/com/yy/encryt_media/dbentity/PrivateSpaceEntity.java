/*
 * Holds one private space (name, root path, remark, sort order) and its list of photo records,
 * which can be set directly, come from a parcel, or be loaded lazily through a greenDAO session.
 * The session is attached with setDaoSession and is not parcelled, so a parcelled copy whose list
 * was null cannot load it. clearPhotos drops the list so the next getPhotos queries again.
 */
package com.yy.encryt_media.dbentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.media.db.dao.DaoSession;

import org.greenrobot.greendao.DaoException;

public class PrivateSpaceEntity implements Parcelable {

    public Long id;
    public String name;
    public String rootPath;
    public String remark;
    public int sortOrder;
    public List<PhotoListItemEntity> photos;

    /**
     * transient keeps the session out of Java serialization; only getPhotos uses it.
     */
    public transient DaoSession daoSession;
    
    public PrivateSpaceEntity(Long id, String name, String rootPath, String remark,int sortOrder) {
        this.id = id;
        this.name = name;
        this.rootPath = rootPath;
        this.remark = remark;
        this.sortOrder = sortOrder;
    }

    public PrivateSpaceEntity() {
    }

    /**
     * Must mirror writeToParcel: id behind a presence byte, then name, root path, the photo list,
     * remark and sort order. A null list written out comes back null here.
     */
    public PrivateSpaceEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        rootPath = in.readString();
        photos = in.createTypedArrayList(PhotoListItemEntity.CREATOR);
        remark = in.readString();
        sortOrder = in.readInt();
    }

    public static final Creator<PrivateSpaceEntity> CREATOR = new Creator<PrivateSpaceEntity>() {
        @Override
        public PrivateSpaceEntity createFromParcel(Parcel in) {
            return new PrivateSpaceEntity(in);
        }

        @Override
        public PrivateSpaceEntity[] newArray(int size) {
            return new PrivateSpaceEntity[size];
        }
    };

    public String getRootPath() {
        return rootPath;
    }
    
    public int getSortOrder() {
        return sortOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<PhotoListItemEntity> getPhotos() {
        // The query runs outside the lock. If two threads race, the first to enter the
        // synchronized block keeps its list and the other result is dropped, so both callers get
        // the same list.
        if (photos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // An entity with no session and no list, for example one built with a constructor,
                // throws here instead of returning an empty list.
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PhotoListItemEntity> photosNew = daoSession.getPhotoListItemEntityDao()._queryPrivateSpaceEntity_Photos(id);
            synchronized (this) {
                if (photos == null) {
                    photos = photosNew;
                }
            }
        }
        return photos;
    }

    public String getRemark() {
        return remark;
    }

    public Long getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Used to resolve relations */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        if (daoSession != null) {
            daoSession.getPrivateSpaceEntityDao();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeString(rootPath);
        // The list goes between rootPath and remark; the Parcel constructor reads it at the same
        // point.
        dest.writeTypedList(photos);
        dest.writeString(remark);
        dest.writeInt(sortOrder);
    }

    public void setPhotos(List<PhotoListItemEntity> photos) {
        this.photos = photos;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void clearPhotos() {
        photos = null;
    }
}
