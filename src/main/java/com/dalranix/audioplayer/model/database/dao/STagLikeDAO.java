/*
 * Keeps STagLikeStateEntity rows in the base DAO's Realm. insert gives each new row the highest id
 * plus one, falling back to 1 on an empty table, and update rewrites only rows whose id is already
 * stored.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.STagLikeStateEntity;

public class STagLikeDAO extends SBaseDAO<STagLikeStateEntity> {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TAG = "Tag";
    public static final String COLUMN_LIKE = "Like";

    public STagLikeDAO(final Context context) {
        super(context, STagLikeStateEntity.class);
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
     * For stored ids 2 and 4 the new row gets 5, which is also written onto the passed object. A
     * failed save prints its trace and returns -1.
     */
    public int insert(final STagLikeStateEntity newItem) {
        newItem.setId(getNewId());
        if (newItem.getId() < 0) {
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

    public int update(final STagLikeStateEntity newItem) {
        STagLikeStateEntity dbItem = this.getQuery().equalTo(COLUMN_ID, newItem.getId()).findFirst();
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
