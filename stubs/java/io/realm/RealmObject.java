package io.realm;

/**
 * Stand-in for Realm's model base class (Realm is not usable here, see io.realm.Realm). An object
 * is managed while it is a row of a store; the field is transient, so neither the store nor Gson
 * takes it for data.
 */
public abstract class RealmObject {
    transient ObjectStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
