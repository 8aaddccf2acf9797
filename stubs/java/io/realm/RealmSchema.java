package io.realm;

import java.util.Set;

/**
 * Stand-in for Realm's schema (Realm is not usable here, see io.realm.Realm): the classes and
 * columns the opened file records.
 */
public class RealmSchema {
    private final ObjectStore store;

    RealmSchema(ObjectStore store) {
        this.store = store;
    }

    /** The schema of a class by its simple name, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        Set<String> columns = store.schema.get(className);
        return columns == null ? null : new RealmObjectSchema(className, columns);
    }
}
