/*
 * Persists FolderEntity rows in the base DAO's Realm, using the COLUMN_ constants as field names
 * in id lookups. insert numbers a new row from the current maximum id, and update rewrites only a
 * row whose id already exists. Both delete overloads end in one transaction that is either
 * committed or cancelled. Failures come back as -1 or false instead of as exceptions.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.FolderEntity;

public class SFolderDAO extends SBaseDAO<FolderEntity> {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PLAY_MODE = "PlayMode";
    public static final String COLUMN_TITLE = "Title";
    public static final String COLUMN_PATH = "Path";
    public static final String COLUMN_ATTRIBUTE = "Attribute";
    public static final String COLUMN_UPDATE_TIME = "UpdateTime";

    public SFolderDAO(final Context context) {
        super(context, FolderEntity.class);
    }

    public boolean delete(final FolderEntity removeItem) {
        return this.delete(removeItem.getId());
    }

    /**
     * @return New id for new Inserted item.
     */
    public int getNewId() {
        int newId;
        try {
            newId = this.getQuery().max(COLUMN_ID).intValue() + 1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        return newId;
    }

    /**
     * Overwrites the caller's id before saving, so the passed object carries the returned id. When
     * getNewId reports -1, as it does on an empty table, the row gets id 1.
     */
    public int insert(final FolderEntity newItem) {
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

    public int update(final FolderEntity newItem) {
        FolderEntity dbItem = this.getQuery().equalTo(COLUMN_ID, newItem.getId()).findFirst();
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
        FolderEntity removeItem = this.getQuery().equalTo(COLUMN_ID, id).findFirst();
        if (removeItem == null) {
            return false;
        }

        boolean isSuccess = false;
        // The transaction opens only after the row is found, so a missing id returns false without
        // touching the Realm.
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
