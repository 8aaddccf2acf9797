/*
 * Saves SettingEntity rows in the base DAO's Realm, with ids taken from the current maximum plus
 * one, and rewrites existing rows by id. Unlike the other DAOs, this class defines no per-row
 * delete.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.SettingEntity;

public class SSettingDAO extends SBaseDAO<SettingEntity> {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MY = "my";
    public static final String COLUMN_RECENT = "recent";
    public static final String COLUMN_ALL = "all";

    public SSettingDAO(final Context context) {
        super(context, SettingEntity.class);
    }

    public int getNewId() {
        int newId;

        try{
            newId = this.getQuery().max(COLUMN_ID).intValue() + 1;
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }

        return newId;
    }

    public int insert(final SettingEntity newItem) {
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

    /**
     * The existence check keeps update from adding rows: an id with no stored match returns -1
     * before any write, and a successful save returns 1.
     */
    public int update(final SettingEntity newItem) {
        SettingEntity dbItem = this.getQuery().equalTo(COLUMN_ID, newItem.getId()).findFirst();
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
}
