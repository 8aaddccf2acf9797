package io.realm;

/**
 * Stand-in for Realm's string comparison mode (Realm is not usable here, see io.realm.Realm).
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
