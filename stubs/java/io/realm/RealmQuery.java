package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Realm's query (Realm is not usable here, see io.realm.Realm). Conditions are joined
 * by AND; or() starts another group, and a row matches when any group matches. A field name may walk
 * a link ("Music.id"); a name the class lacks is an error, as in Realm. Rows come in insertion order.
 */
public class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Object[]>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<Object[]>());
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        groups.get(groups.size() - 1).add(new Object[]{ObjectStore.path(clazz, fieldName), condition});
        return this;
    }

    private RealmQuery<E> equal(String fieldName, final Object value) {
        return add(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, Case casing) {
        if (casing == Case.SENSITIVE || value == null) {
            return equal(fieldName, value);
        }
        return add(fieldName, v -> v != null && value.equalsIgnoreCase((String) v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, final Integer value) {
        return add(fieldName, v -> !ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, v -> v != null && value != null && (casing == Case.SENSITIVE
                ? ((String) v).contains(value)
                : ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Object[]>());
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            for (List<Object[]> group : groups) {
                boolean all = true;
                for (Object[] condition : group) {
                    all = all && ((Condition) condition[1]).test(ObjectStore.read(row, (Field[]) condition[0]));
                }
                if (all) {
                    rows.add((E) row);
                    break;
                }
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches());
    }

    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Sorted by one field, a stable sort with nulls first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        final Field[] path = ObjectStore.path(clazz, fieldName);
        List<E> rows = matches();
        Comparator<E> order = (a, b) -> {
            Comparable x = (Comparable) ObjectStore.read(a, path);
            Comparable y = (Comparable) ObjectStore.read(b, path);
            return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
        };
        Collections.sort(rows, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(order) : order);
        return new RealmResults<>(realm, rows);
    }

    /** The highest value of a number field among the matches (Long or Double), or null when none. */
    public Number max(String fieldName) {
        Field[] path = ObjectStore.path(clazz, fieldName);
        Class<?> type = path[path.length - 1].getType();
        boolean decimal = type == float.class || type == double.class || type == Float.class || type == Double.class;
        if (!decimal && type != int.class && type != long.class && type != short.class && type != byte.class
                && !Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch - not a number.");
        }
        Number max = null;
        for (E row : matches()) {
            Number value = (Number) ObjectStore.read(row, path);
            if (value != null && (max == null || (decimal ? value.doubleValue() > max.doubleValue()
                    : value.longValue() > max.longValue()))) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        return decimal ? (Number) max.doubleValue() : (Number) max.longValue();
    }
}
