/*
 * Manages MusicEntity rows in the base DAO's Realm and exposes each stored field name as a COLUMN_
 * constant for queries. insert assigns the next id from the current maximum, and update writes
 * only when a row with the same id exists. Both delete overloads end in a lookup by id followed by
 * a single commit-or-cancel transaction. Callers learn of failures through -1 or false rather than
 * through exceptions.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.MusicEntity;

public class SMusicDAO extends SBaseDAO<MusicEntity> {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "Title";
    public static final String COLUMN_ALBUM = "Album";
    public static final String COLUMN_ARTIST = "Artist";
    public static final String COLUMN_GENRE = "Genre";
    public static final String COLUMN_PLATFORM = "Platform";
    public static final String COLUMN_SOURCE_ID = "SourceId";
    public static final String COLUMN_SONG_ID = "SongId";
    public static final String COLUMN_DURATION = "Duration";
    public static final String COLUMN_MD5 = "MD5";
    public static final String COLUMN_ART_URI = "ArtUri";
    public static final String COLUMN_LIKE = "Like";
    public static final String COLUMN_RECOMMEND = "Recommend";
    public static final String COLUMN_RECOMMEND_REASON = "recommandReason";
    public static final String COLUMN_RAW_DATA = "RawData";
    public static final String COLUMN_RADIO_CATEGORY = "radioCategory";
    public static final String COLUMN_RADIO_NUMBER = "radioNumber";

    public SMusicDAO(final Context context) {
        super(context, MusicEntity.class);
    }

    public boolean delete(MusicEntity removeItem) {
        return this.delete(removeItem.getId());
    }

    public int getNewId() {
        int newId;

        try {
            newId = this.getQuery().max(COLUMN_ID).intValue() + 1;
        } catch (Exception e) {
            return -1;
        }

        return newId;
    }

    /**
     * The computed id is written onto the caller's object. If getNewId returned -1 the row starts
     * at 1, and a failed save prints its trace and returns -1.
     */
    public int insert(final MusicEntity newItem) {
        newItem.setId(getNewId());
        if ( newItem.getId() < 0) {
            newItem.setId(1);
        }

        try {
            this.insertOrUpdate(newItem);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        return newItem.getId();
    }

    /**
     * Returns 1 after the write, and -1 when no stored row has the item's id or the save fails.
     */
    public int update(final MusicEntity newItem) {
        MusicEntity dbItem = this.getQuery().equalTo(COLUMN_ID, newItem.getId()).findFirst();
        if (dbItem == null) {
            return -1;
        }

        try {
            this.insertOrUpdate(newItem);
        } catch (Exception e) {
            return -1;
        }

        return 1;
    }

    public boolean delete(final int id) {
        MusicEntity matchedItem = this.getQuery().equalTo(COLUMN_ID, id).findFirst();
        if (matchedItem == null) {
            return false;
        }

        // isSuccess decides between commit and cancel, so an exception from deleteFromRealm leaves
        // no open transaction and the method returns false.
        boolean isSuccess = false;
        m_realm.beginTransaction();
        try {
            matchedItem.deleteFromRealm();
            isSuccess = true;
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (isSuccess == true) {
            m_realm.commitTransaction();
        }else{
            m_realm.cancelTransaction();
        }

        return isSuccess;
    }
}
