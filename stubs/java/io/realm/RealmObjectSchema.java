package io.realm;

import java.util.Set;

/**
 * Stand-in for Realm's class schema (Realm is not usable here, see io.realm.Realm): adding a field
 * records the column; rows read from the file get the field's default value.
 */
public class RealmObjectSchema {
    private final String className;
    private final Set<String> columns;

    RealmObjectSchema(String className, Set<String> columns) {
        this.className = className;
        this.columns = columns;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (!columns.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        return this;
    }
}
