/*
 * Carries one photo record (id, album id, selection flag, file path and date added) as public
 * fields with accessors, and packs it into an Android Parcel and back so it can pass between
 * components. writeToParcel and the Parcel constructor must keep the same field order, and each
 * nullable Long id travels behind a presence byte.
 */
package com.yy.encryt_media.dbentity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoListItemEntity implements Parcelable {

    public Long id;
    public Long albumId;
    public boolean selected;
    public String filePath;
    public long dateAdded;

    public PhotoListItemEntity(Long id, Long albumId, boolean selected, String filePath, long dateAdded) {
        this.id = id;
        this.albumId = albumId;
        this.selected = selected;
        this.filePath = filePath;
        this.dateAdded = dateAdded;
    }

    public PhotoListItemEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a presence byte of 0 means the
     * Long was null, so no long follows it.
     */
    public PhotoListItemEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            albumId = null;
        } else {
            albumId = in.readLong();
        }
        selected = in.readByte() != 0;
        filePath = in.readString();
        dateAdded = in.readLong();
    }

    /**
     * Lets Parcel helpers rebuild single entities and typed arrays, as PrivateSpaceEntity does for
     * its photo list.
     */
    public static final Creator<PhotoListItemEntity> CREATOR = new Creator<PhotoListItemEntity>() {
        @Override
        public PhotoListItemEntity createFromParcel(Parcel in) {
            return new PhotoListItemEntity(in);
        }

        @Override
        public PhotoListItemEntity[] newArray(int size) {
            return new PhotoListItemEntity[size];
        }
    };

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public Long getAlbumId() {
        return this.albumId;
    }

    public Long getId() {
        return this.id;
    }

    public void setAlbumId(Long id) {
        this.albumId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: id 5 with a null albumId writes byte 1 and long 5, then byte 0 with no long, then 1
     * or 0 for selected, then the path and the date.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (albumId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(albumId);
        }
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(filePath);
        dest.writeLong(dateAdded);
    }
}
