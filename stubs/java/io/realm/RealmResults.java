package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm's query results (Realm is not usable here, see io.realm.Realm): the managed
 * rows that matched, in order. Deleting through the results removes the row from the store and from
 * the results.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void deleteFromRealm(int location) {
        realm.store.checkInTransaction();
        realm.store.delete(rows.get(location));
        rows.remove(location);
    }

    public boolean deleteLastFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        deleteFromRealm(rows.size() - 1);
        return true;
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            realm.store.delete(row);
        }
        rows.clear();
        return true;
    }
}
