package com.dalranix.audioplayer.model.database.dao;

import android.content.Context;

import com.dalranix.audioplayer.model.database.DatabaseMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.Closeable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is Realm Database DAO Root class
 * It will manage how to open and close db
 *
 */
public abstract class SBaseDAO<T extends RealmObject> implements Closeable {
    public static RealmConfiguration configuration = null;
    public Class<T> entityClass = null;

    public Realm m_realm = null;

    public SBaseDAO(final Context context, Class<T> cls) {
        // The Realm instance belongs to the constructing thread, so the DAO is used on that thread
        // only.
        m_realm = Realm.getInstance(getConfig(context));
        entityClass = cls;
    }

    /**
     * This is base class init.
     * Builds the shared Realm configuration once.
     */
    public static RealmConfiguration getConfig(final Context context) {
        // Built only on the first call; the context passed on later calls is ignored.
        if (configuration == null) {
            Realm.init(context);
            configuration = new RealmConfiguration.Builder()
                    .name("CaltazoMusic.realm")
                    .schemaVersion(3)
                    // If you want to migration your database, you must change schemaVersion.
                    .migration(new DatabaseMigration()).build();
        }
        return configuration;
    }

    /**
     * This is called when WRITE, READ and DELETE are done.
     * Closes the Realm instance; the DAO can't be used afterwards.
     */
    @Override
    public void close() {
        // The field is nulled even if close throws, so any later call on this DAO fails with
        // NullPointerException.
        try {
            m_realm.close();
        } catch (Exception ex) {
            throw ex;
        } finally {
            m_realm = null;
        }
    }

    public List<T> copyFromRealm(final RealmResults<T> results) {
        return m_realm.copyFromRealm(results);
    }

    /**
     * This is delete method.
     * After call, all of item were deleted.
     */
    public void deleteAll() {
        m_realm.beginTransaction();
        m_realm.delete(entityClass);
        m_realm.commitTransaction();
    }

    /**
     * Get a query over this DAO's entity class.
     * 
     * @return Realm query object.
     */
    public RealmQuery<T> getQuery() {
        return m_realm.where(entityClass);
    }

    public Realm getRealm() {
        return m_realm;
    }

    /**
     * Save info.
     * If there is same primary key data, update it.
     * 
     * @param object
     *            saved item.
     */
    public void insertOrUpdate(final T object) {
        m_realm.beginTransaction();
        try {
            // Rows are matched by primary key, so an existing row with the same key is overwritten
            // with every field of the given object.
            m_realm.copyToRealmOrUpdate(object);
            m_realm.commitTransaction();
        } catch (RuntimeException e) {
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Each entry adds an equality condition, and all of them must match. Values of other types, or
     * null, add no condition, and an empty map returns every row.
     */
    public List<T> query(final Map<String, Object> params) {
        RealmQuery<T> query = getQuery();
        Iterator<String> keys = params.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            Object data = params.get(key);

            if (data instanceof String) {
                query.equalTo(key, (String) data);
                continue;
            }

            if (data instanceof Integer) {
                query.equalTo(key, (Integer) data);
                continue;
            }

            if (data instanceof Long) {
                query.equalTo(key, (Long) data);
                continue;
            }

            if (data instanceof Short) {
                query.equalTo(key, (Short) data);
                continue;
            }

            if (data instanceof Byte) {
                query.equalTo(key, (Byte) data);
                continue;
            }

            if (data instanceof Double) {
                query.equalTo(key, (Double) data);
                continue;
            }

            if (data instanceof Float) {
                query.equalTo(key, (Float) data);
                continue;
            }

            if (data instanceof Boolean) {
                query.equalTo(key, (Boolean) data);
                continue;
            }

            if (data instanceof Date) {
                query.equalTo(key, (Date) data);
                continue;
            }
        }
        // Results are detached copies, so they stay readable after close.
        return copyFromRealm(query.findAll());
    }

    /**
     * Query all data
     */
    public List<T> queryAll() {
        final RealmResults<T> results = m_realm.where(entityClass).findAll();
        return copyFromRealm(results);
    }

    public T copyFromRealm(final T item) {
        return m_realm.copyFromRealm(item);
    }
}
