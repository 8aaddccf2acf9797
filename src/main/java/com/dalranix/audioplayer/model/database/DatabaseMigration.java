/*
 * Realm schema migration that acts only when upgrading from version 2, adding a token field to
 * SUserEntity and two radio fields to MusicEntity.
 */
package com.dalranix.audioplayer.model.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class DatabaseMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 2) {
            RealmObjectSchema userSchema = schema.get("SUserEntity");
            // All three additions share one try, so if one fails, those after it are skipped.
            try {
                userSchema.addField("kkboxToken", String.class);
                schema.get("MusicEntity")
                        .addField("radioNumber", float.class)
                        .addField("radioCategory", int.class);
            } catch (Exception e) {
                // Migration failures are ignored
            }
        }
    }
}
