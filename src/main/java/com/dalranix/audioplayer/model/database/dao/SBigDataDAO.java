/*
 * Stores and removes BigDataEntity rows through the Realm held by the base DAO, giving each new
 * row the next integer id. insert asks getNewId for the maximum id plus one. Delete by entity
 * forwards to delete by id, which looks the row up and removes it inside its own transaction.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.BigDataEntity;

/**
 * Big Data use this case.
 */
public class SBigDataDAO extends SBaseDAO<BigDataEntity> {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";

    public SBigDataDAO(final Context context) {
        super(context,BigDataEntity.class);
    }

    public boolean delete(BigDataEntity deleteData) { return this.delete(deleteData.getId()); }

    /**
     * Returns the largest stored id plus one, so ids 3 and 7 give 8. On an empty table max yields
     * null, the unboxing throws, and -1 is returned.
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

    public int insert(BigDataEntity newData) {
        newData.setId(getNewId());
        if ( newData.getId() < 0) {
            newData.setId(1);
        }

        try {
            this.insertOrUpdate(newData);
        } catch (Exception e) {
            return -1;
        }

        return newData.getId();
    }

    public boolean delete(int id) {
        BigDataEntity matchedItem = this.getQuery().equalTo(COLUMN_ID, id).findFirst();
        if (matchedItem == null) {
            return false;
        }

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
