/*
 * Handles HistoryEntity rows in the base DAO's Realm and keeps the application context alongside
 * it. New rows take the highest existing id plus one, updates apply only to ids already present,
 * and deletes run in their own transaction. Errors are reported as -1 or false.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.HistoryEntity;

public class SHistoryDAO extends SBaseDAO<HistoryEntity> {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_INDEX = "Index";
    public static final String COLUMN_TITLE = "Title";

    public Context appContext;
    public SHistoryDAO(final Context context) {
        super(context, HistoryEntity.class);
        // The application context is stored rather than the passed one, so the field does not keep
        // a shorter-lived context such as an activity alive.
        appContext = context.getApplicationContext();
    }

    public boolean delete(final HistoryEntity removeItem) {
        return this.delete(removeItem.getId());
    }

    /**
     * An exception from max is swallowed here without printing a stack trace. For stored ids 1, 2
     * and 5 the result is 6.
     */
    public final int getNewId() {
        int newId;
        try{
            newId = this.getQuery().max(COLUMN_ID).intValue() + 1;
        }catch(Exception e){
            return -1;
        }

        return newId;
    }

    public int insert(final HistoryEntity newItem) {
        newItem.setId(getNewId());
        if( newItem.getId() < 0) {
            newItem.setId(1);
        }

        try{
            this.insertOrUpdate(newItem);
        }catch(Exception e){
            return -1;
        }

        return newItem.getId();
    }

    public int update(final HistoryEntity newItem) {
        HistoryEntity dbItem = this.getQuery().equalTo(COLUMN_ID, newItem.getId()).findFirst();
        if(dbItem == null){
            return -1;
        }

        try{
            this.insertOrUpdate(newItem);
        }catch(Exception e){
            return -1;
        }

        return 1;
    }

    public boolean delete(final int id) {
        HistoryEntity removeItem = this.getQuery().equalTo(COLUMN_ID, id).findFirst();
        if(removeItem == null){
            return false;
        }

        boolean isSuccess = false;
        m_realm.beginTransaction();

        try{
            removeItem.deleteFromRealm();
            isSuccess = true;
        }catch(Exception e){
            e.printStackTrace();
        }

        if(isSuccess == true){
            m_realm.commitTransaction();
        }else{
            m_realm.cancelTransaction();
        }

        return isSuccess;
    }
}
