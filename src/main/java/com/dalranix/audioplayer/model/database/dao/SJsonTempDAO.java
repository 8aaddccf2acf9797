/*
 * Gives access to STempJsonEntity rows in the shared Realm. Saving goes straight to the base
 * insertOrUpdate, which cancels the transaction and rethrows on failure.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.STempJsonEntity;

/**
 * This is temp use.
 *
 */
public class SJsonTempDAO extends SBaseDAO<STempJsonEntity> {

    public static final String COLUMN_ID = "id";

    public SJsonTempDAO(final Context context) {
        super(context,STempJsonEntity.class);
    }

    @Override
    public void insertOrUpdate(final STempJsonEntity object) {
        super.insertOrUpdate(object);
    }


}
