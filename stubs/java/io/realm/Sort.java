package io.realm;

/**
 * Stand-in for Realm's sort order (Realm is not usable here, see io.realm.Realm).
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
