package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the Realm stand-in (see {@link Realm}): the objects of one configuration. Every Realm
 * instance opened on the same configuration, on any thread, works on the one store of that file.
 * Rows are the model objects themselves; a managed object is the stored instance, so its setters
 * change the stored row. A write transaction holds the store's lock and remembers every row's
 * values, so that cancelling it puts them back; a commit saves the whole store to the file as JSON
 * (a link is saved as the primary key of the object it points at).
 */
final class ObjectStore {
    private static final Map<String, ObjectStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    final File file;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Column names per class (simple name), as the file records them. */
    final Map<String, Set<String>> schema = new HashMap<>();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private long version;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    private ObjectStore(File file) {
        this.file = file;
    }

    static synchronized ObjectStore open(RealmConfiguration configuration) {
        ObjectStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new ObjectStore(new File(configuration.getPath()));
            store.load(configuration);
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    // ---- reflection over the model classes ----

    /** The model class: the class right below RealmObject. */
    static Class<?> modelClass(Class<?> cls) {
        while (cls.getSuperclass() != RealmObject.class) {
            cls = cls.getSuperclass();
        }
        return cls;
    }

    /** The persisted fields: every field below RealmObject that is neither static nor transient. */
    static List<Field> fields(Class<?> cls) {
        List<Field> fields = FIELDS.get(cls);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = cls; c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(cls, fields);
        }
        return fields;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field field : fields(cls)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The fields a query name walks through, e.g. "Music.id" on a playlist row. */
    static Field[] path(Class<?> cls, String name) {
        String[] names = name.split("\\.");
        Field[] path = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            for (Field field : fields(cls)) {
                if (field.getName().equals(names[i])) {
                    path[i] = field;
                }
            }
            if (path[i] == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '"
                        + cls.getSimpleName() + "'.");
            }
            cls = path[i].getType();
        }
        return path;
    }

    static Object read(Object row, Field[] path) {
        try {
            for (Field field : path) {
                if (row == null) {
                    return null;
                }
                row = field.get(row);
            }
            return row;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Numbers compare by value whatever their boxed type, as Realm compares a column with a value. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> cls) {
        try {
            Constructor<E> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    /** A detached deep copy, links included (Realm.copyFromRealm). */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOut(E object, Map<RealmObject, RealmObject> done) {
        if (object.store == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        RealmObject copy = done.get(object);
        if (copy == null) {
            Class<?> cls = modelClass(object.getClass());
            copy = (RealmObject) newInstance(cls);
            done.put(object, copy);
            try {
                for (Field field : fields(cls)) {
                    Object value = field.get(object);
                    field.set(copy, value instanceof RealmObject ? copyOut((RealmObject) value, done) : value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return (E) copy;
    }

    // ---- rows ----

    private List<RealmObject> table(Class<?> cls) {
        List<RealmObject> rows = tables.get(cls);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(cls, rows);
        }
        return rows;
    }

    /** The rows of a class in insertion order, as a copy that later writes don't change. */
    synchronized List<RealmObject> rows(Class<?> cls) {
        return new ArrayList<>(table(modelClass(cls)));
    }

    private RealmObject findByKey(Class<?> cls, Field key, Object value) throws IllegalAccessException {
        for (RealmObject row : table(cls)) {
            if (same(key.get(row), value)) {
                return row;
            }
        }
        return null;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Copies an object into the store (Realm.copyToRealm / copyToRealmOrUpdate) and returns the
     * managed row. With update, a row with the same primary key takes the object's values; without,
     * such a row is an error. Linked objects are copied in the same way.
     */
    synchronized RealmObject copyIn(RealmObject object, boolean update, Map<RealmObject, RealmObject> done) {
        checkInTransaction();
        if (object.store == this) {
            return object;
        }
        RealmObject row = done.get(object);
        if (row != null) {
            return row;
        }
        Class<?> cls = modelClass(object.getClass());
        Field key = primaryKey(cls);
        try {
            row = key == null ? null : findByKey(cls, key, key.get(object));
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key.get(object));
            }
            if (row == null) {
                row = (RealmObject) newInstance(cls);
                row.store = this;
                table(cls).add(row);
            }
            done.put(object, row);
            for (Field field : fields(cls)) {
                Object value = field.get(object);
                field.set(row, value instanceof RealmObject ? copyIn((RealmObject) value, update, done) : value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    /** Removes a row; links that point at it become null. */
    synchronized void delete(RealmObject row) {
        checkInTransaction();
        List<RealmObject> rows = table(modelClass(row.getClass()));
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                rows.remove(i);
                break;
            }
        }
        row.store = null;
        try {
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                for (Field field : fields(table.getKey())) {
                    if (field.getType().isInstance(row)) {
                        for (RealmObject other : table.getValue()) {
                            if (field.get(other) == row) {
                                field.set(other, null);
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void deleteAll(Class<?> cls) {
        for (RealmObject row : rows(cls)) {
            delete(row);
        }
    }

    // ---- transactions ----

    /** Called by the transaction's thread once it holds the lock: remembers every row. */
    synchronized void begin() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        try {
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                List<Field> fields = fields(table.getKey());
                for (RealmObject row : table.getValue()) {
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = fields.get(i).get(row);
                    }
                    savedValues.put(row, values);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void commit() {
        savedTables = null;
        savedValues = null;
        save();
    }

    /** Puts back the rows and values remembered by begin. */
    synchronized void rollback() {
        try {
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject row : rows) {
                    if (!savedValues.containsKey(row)) {
                        row.store = null;
                    }
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<RealmObject, Object[]> saved : savedValues.entrySet()) {
                List<Field> fields = fields(modelClass(saved.getKey().getClass()));
                for (int i = 0; i < fields.size(); i++) {
                    fields.get(i).set(saved.getKey(), saved.getValue()[i]);
                }
                saved.getKey().store = this;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        savedTables = null;
        savedValues = null;
    }

    // ---- the file ----

    private void load(RealmConfiguration configuration) {
        long wanted = configuration.getSchemaVersion();
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                JsonObject root = new JsonParser().parse(in).getAsJsonObject();
                version = root.get("version").getAsLong();
                for (Map.Entry<String, JsonElement> columns : root.getAsJsonObject("schema").entrySet()) {
                    Set<String> names = new LinkedHashSet<>();
                    for (JsonElement name : columns.getValue().getAsJsonArray()) {
                        names.add(name.getAsString());
                    }
                    schema.put(columns.getKey(), names);
                }
                List<Object[]> links = new ArrayList<>();
                for (Map.Entry<String, JsonElement> table : root.getAsJsonObject("tables").entrySet()) {
                    Class<?> cls = Class.forName(table.getKey(), true, ObjectStore.class.getClassLoader());
                    for (JsonElement element : table.getValue().getAsJsonArray()) {
                        RealmObject row = (RealmObject) newInstance(cls);
                        for (Field field : fields(cls)) {
                            JsonElement value = element.getAsJsonObject().get(field.getName());
                            if (value == null || value.isJsonNull()) {
                                continue;
                            }
                            if (RealmObject.class.isAssignableFrom(field.getType())) {
                                links.add(new Object[]{row, field, value});
                            } else {
                                field.set(row, GSON.fromJson(value, field.getGenericType()));
                            }
                        }
                        row.store = this;
                        table(cls).add(row);
                    }
                }
                for (Object[] link : links) {
                    Field field = (Field) link[1];
                    Field key = primaryKey(field.getType());
                    field.set(link[0], findByKey(field.getType(), key, GSON.fromJson((JsonElement) link[2], key.getType())));
                }
            } catch (IOException | ReflectiveOperationException | RuntimeException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            if (version > wanted) {
                throw new IllegalArgumentException("Provided schema version " + wanted
                        + " is less than last set version " + version + ".");
            }
            if (version < wanted && configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(this), version, wanted);
            }
        }
        version = wanted;
        save();
    }

    private void save() {
        JsonObject root = new JsonObject();
        JsonObject tablesJson = new JsonObject();
        try {
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                Set<String> columns = schema.get(table.getKey().getSimpleName());
                if (columns == null) {
                    columns = new LinkedHashSet<>();
                    schema.put(table.getKey().getSimpleName(), columns);
                }
                for (Field field : fields(table.getKey())) {
                    columns.add(field.getName());
                }
                JsonArray rows = new JsonArray();
                for (RealmObject row : table.getValue()) {
                    JsonObject json = new JsonObject();
                    for (Field field : fields(table.getKey())) {
                        Object value = field.get(row);
                        if (value instanceof RealmObject) {
                            value = primaryKey(field.getType()).get(value);
                        }
                        json.add(field.getName(), GSON.toJsonTree(value));
                    }
                    rows.add(json);
                }
                tablesJson.add(table.getKey().getName(), rows);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        root.addProperty("version", version);
        root.add("schema", GSON.toJsonTree(schema));
        root.add("tables", tablesJson);
        File temp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8")) {
            GSON.toJson(root, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }
}
