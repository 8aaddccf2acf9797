package io.realm;

/**
 * Stand-in for Realm's migration callback (Realm is not usable here, see io.realm.Realm): run when
 * a stored file has an older schema version than the configuration asks for.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
