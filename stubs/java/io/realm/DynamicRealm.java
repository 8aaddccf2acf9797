package io.realm;

/**
 * Stand-in for Realm's dynamic Realm (Realm is not usable here, see io.realm.Realm): what a
 * migration gets, the schema of the file being opened.
 */
public class DynamicRealm {
    private final ObjectStore store;

    DynamicRealm(ObjectStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
