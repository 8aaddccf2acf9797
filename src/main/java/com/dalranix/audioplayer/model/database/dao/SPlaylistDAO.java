/*
 * Stores PlaylistEntity rows in the base DAO's Realm and numbers new rows from the highest
 * existing id. update requires a row with the same id to exist first. Deletes, by entity or by id,
 * find the row and remove it in one transaction that is committed only if the removal succeeded.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.PlaylistEntity;

public class SPlaylistDAO extends SBaseDAO<PlaylistEntity> {
    public static final String COLUMN_ID = "id";
    /**
     * The dotted names reach fields of the linked Music object, so equalTo(COLUMN_MUSIC_ID, 12)
     * matches playlist rows whose Music has id 12.
     */
    public static final String COLUMN_MUSIC_ID = "Music.id";
    public static final String COLUMN_MUSIC_TITLE = "Music.Title";
    public static final String COLUMN_MUSIC_SOURCE_ID = "Music.SourceId";
    public static final String COLUMN_INDEX = "Index";
    public static final String COLUMN_FOLDER_ID = "Folder_id";

    public SPlaylistDAO(final Context context) {
        super(context, PlaylistEntity.class);
    }

    public boolean delete(final PlaylistEntity removeItem) {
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
     * A first insert into an empty table gets -1 from getNewId and is stored with id 1. The chosen
     * id is also set on the passed object.
     */
    public int insert(final PlaylistEntity newItem) {
        newItem.setId(getNewId());
        if (newItem.getId() < 0) {
            newItem.setId(1);
        }

        try {
            this.insertOrUpdate(newItem);
        } catch (Exception e) {
            return -1;
        }

        return newItem.getId();
    }

    public int update(final PlaylistEntity newItem) {
        PlaylistEntity dbItem = this.getQuery().equalTo(COLUMN_ID, newItem.getId()).findFirst();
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
        PlaylistEntity removeItem = this.getQuery().equalTo(COLUMN_ID, id).findFirst();
        if (removeItem == null) {
            return false;
        }

        boolean isSuccess = false;
        m_realm.beginTransaction();

        try {
            removeItem.deleteFromRealm();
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
