package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (io.realm, realm-android 4.x API). The served Realm 10 can't load its native
 * library here and no longer has this API, so this package is a small object store written from the
 * calls the app makes: only those members exist.
 *
 * What it keeps: the objects of one configuration live in one store per file (ObjectStore). Realm is
 * the app's persistent database (the user's uuid, the library, playlists, history must be there on the
 * next start), so the plainest faithful replacement keeps the data in the configuration's file under
 * the app's files dir: it is read when the file is first opened in a process and written after every
 * committed transaction (JSON, whole store). Opening an older file runs the configuration's migration.
 *
 * How it behaves, as Realm does: getInstance on one thread returns the same instance for a
 * configuration and counts references, close drops one; writes (copyToRealm*, delete, deleteFromRealm)
 * need a write transaction, which one thread at a time holds; cancelTransaction puts back every row
 * and value as they were at beginTransaction; results of queries and findFirst are the managed (stored)
 * objects, copyFromRealm makes detached deep copies; copyToRealmOrUpdate upserts by primary key and
 * copies linked objects too; deleting an object clears the links to it. Results are the rows matching
 * at query time (deleting through them removes the row from them as well).
 */
public class Realm implements Closeable {
    static Context applicationContext;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    final ObjectStore store;
    private int references;

    private Realm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = INSTANCES.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration, ObjectStore.open(configuration));
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    /** Drops one reference; the last one closes the instance and cancels a transaction left open. */
    @Override
    public void close() {
        checkOpen();
        if (--references == 0) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            INSTANCES.get().remove(configuration.getPath());
        }
    }

    private void checkOpen() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.checkInTransaction();
        try {
            store.commit();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        try {
            store.rollback();
        } finally {
            store.writeLock.unlock();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        store.checkInTransaction();
        store.deleteAll(clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return (E) store.copyIn(object, true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyIn(objects, true);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        return copyIn(objects, false);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> copyIn(Iterable<E> objects, boolean update) {
        checkOpen();
        store.checkInTransaction();
        List<E> rows = new ArrayList<>();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (E object : objects) {
            rows.add((E) store.copyIn(object, update, done));
        }
        return rows;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        return ObjectStore.copyOut(object, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(ObjectStore.copyOut(object, done));
        }
        return copies;
    }
}
