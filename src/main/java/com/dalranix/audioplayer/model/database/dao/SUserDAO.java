/*
 * Exposes SUserEntity rows in the shared Realm; insertinsertOrUpdate passes straight to the base
 * insertOrUpdate transaction.
 */
package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.SUserEntity;

public class SUserDAO extends SBaseDAO<SUserEntity> {
    public SUserDAO(final Context context) {
        super(context,SUserEntity.class);
    }

    public void insertinsertOrUpdate(final SUserEntity object) {
        super.insertOrUpdate(object);
    }

}
