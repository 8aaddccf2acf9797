/*
 * Maps the SUserEntity model onto a Realm table. SUserEntityColumnInfo turns each field name into
 * a column index, and each proxy instance reads and writes one table row through those indices,
 * checking its Realm before every access. A proxy gets its Realm, row and column info from
 * BaseRealm.objectContext. The static helpers fill that context just before constructing a proxy
 * and clear it afterwards. Other static methods describe the expected schema, build rows from
 * JSONObject or JsonReader input, copy objects into a Realm, bulk-insert by key and make detached
 * copies. The uuid string is the primary key, and every lookup by key here goes through its
 * column.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalranix.audioplayer.model.entities.SUserEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class used to communicate between the object store and realm objects.
 */
public class SUserEntityRealmProxy extends SUserEntity
    implements RealmObjectProxy, SUserEntityRealmProxyInterface {

  /**
   * Holds one column index per persisted SUserEntity field, so accessors can reach a column by
   * index instead of by name. Its 31 fields pair one-to-one with FIELD_NAMES and with the
   * properties in createExpectedObjectSchemaInfo. A new model field needs an entry in all three
   * places, plus a line in copy(ColumnInfo, ColumnInfo), or the new index will not survive
   * copying.
   */
  static final class SUserEntityColumnInfo extends ColumnInfo {
    /**
     * Column of the primary key. Every static helper below loads it into pkColumnIndex for its
     * findFirstNull or findFirstString lookup.
     */
    public long uuidIndex;
    public long caltazoTokenIndex;
    public long caltazoEmailIndex;
    public long caltazoExpiredTimeIndex;
    public long lastBackupTimeIndex;
    /**
     * age is an int in the model, but its column is INTEGER. It is read with getLong and narrowed
     * to int by realmGet$age.
     */
    public long ageIndex;
    public long recomlistVersionTimeIndex;
    public long genderIndex;
    /**
     * One of the three BOOLEAN columns, with validateIndex and spotifyPremiumIndex. All three are
     * required in the schema, so none of them holds null.
     */
    public long firstUsetageIndex;
    /**
     * Shares its column kind and rules with firstUsetageIndex: a required boolean.
     */
    public long validateIndex;
    public long validateTokenIndex;
    public long googleDisplayNameIndex;
    public long googleTokenIndex;
    public long googleEmailIndex;
    public long googleIconUrlIndex;
    public long googleIdTokenIndex;
    public long googleRefreshTokenIndex;
    public long googleExpiredTimeIndex;
    public long facebookEmailIndex;
    public long facebookTokenIndex;
    public long facebookIconUrlIndex;
    public long spotifyTokenIndex;
    public long kkboxTokenIndex;
    public long spotifyRefreshTokenIndex;
    public long spotifyExpiredTimeIndex;
    /**
     * The last of the three boolean columns. It sits between two long columns, so getLong and
     * getBoolean calls are not grouped by position.
     */
    public long spotifyPremiumIndex;
    public long spotifyMailIndex;
    public long spotifyDisplayNameIndex;
    public long phoneNumberIndex;
    public long displayNameIndex;
    public long iconUrlIndex;

    /**
     * Resolves every index against the SUserEntity object schema. The argument to super is 31, the
     * number of addColumnDetails calls that follow. Each name string must match its property name
     * in createExpectedObjectSchemaInfo exactly, because the index comes from a lookup by that
     * name.
     */
    public SUserEntityColumnInfo(OsSchemaInfo schemaInfo) {
      super(31);
      // The object schema is fetched once and then shared by all 31 lookups below.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SUserEntity");
      this.uuidIndex = addColumnDetails("uuid", objectSchemaInfo);
      this.caltazoTokenIndex = addColumnDetails("caltazoToken", objectSchemaInfo);
      this.caltazoEmailIndex = addColumnDetails("caltazoEmail", objectSchemaInfo);
      this.caltazoExpiredTimeIndex = addColumnDetails("caltazoExpiredTime", objectSchemaInfo);
      this.lastBackupTimeIndex = addColumnDetails("lastBackupTime", objectSchemaInfo);
      this.ageIndex = addColumnDetails("age", objectSchemaInfo);
      this.recomlistVersionTimeIndex = addColumnDetails("recomlistVersionTime", objectSchemaInfo);
      this.genderIndex = addColumnDetails("gender", objectSchemaInfo);
      this.firstUsetageIndex = addColumnDetails("firstUsetage", objectSchemaInfo);
      this.validateIndex = addColumnDetails("validate", objectSchemaInfo);
      this.validateTokenIndex = addColumnDetails("validateToken", objectSchemaInfo);
      this.googleDisplayNameIndex = addColumnDetails("googleDisplayName", objectSchemaInfo);
      this.googleTokenIndex = addColumnDetails("googleToken", objectSchemaInfo);
      this.googleEmailIndex = addColumnDetails("googleEmail", objectSchemaInfo);
      this.googleIconUrlIndex = addColumnDetails("googleIconUrl", objectSchemaInfo);
      this.googleIdTokenIndex = addColumnDetails("googleIdToken", objectSchemaInfo);
      this.googleRefreshTokenIndex = addColumnDetails("googleRefreshToken", objectSchemaInfo);
      this.googleExpiredTimeIndex = addColumnDetails("googleExpiredTime", objectSchemaInfo);
      this.facebookEmailIndex = addColumnDetails("facebookEmail", objectSchemaInfo);
      this.facebookTokenIndex = addColumnDetails("facebookToken", objectSchemaInfo);
      this.facebookIconUrlIndex = addColumnDetails("facebookIconUrl", objectSchemaInfo);
      this.spotifyTokenIndex = addColumnDetails("spotifyToken", objectSchemaInfo);
      this.kkboxTokenIndex = addColumnDetails("kkboxToken", objectSchemaInfo);
      this.spotifyRefreshTokenIndex = addColumnDetails("spotifyRefreshToken", objectSchemaInfo);
      this.spotifyExpiredTimeIndex = addColumnDetails("spotifyExpiredTime", objectSchemaInfo);
      this.spotifyPremiumIndex = addColumnDetails("spotifyPremium", objectSchemaInfo);
      this.spotifyMailIndex = addColumnDetails("spotifyMail", objectSchemaInfo);
      this.spotifyDisplayNameIndex = addColumnDetails("spotifyDisplayName", objectSchemaInfo);
      this.phoneNumberIndex = addColumnDetails("phoneNumber", objectSchemaInfo);
      this.displayNameIndex = addColumnDetails("displayName", objectSchemaInfo);
      this.iconUrlIndex = addColumnDetails("iconUrl", objectSchemaInfo);
    }

    /**
     * Copy constructor. The superclass takes the mutable flag, and copy(src, this) then transfers
     * all 31 index values from src, so the new holder starts with the same layout.
     */
    public SUserEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Gives a new holder with the same indices and the requested mutability, by way of the copy
     * constructor above.
     */
    @Override
    public final ColumnInfo copy(boolean mutable) {
      return new SUserEntityColumnInfo(this, mutable);
    }

    /**
     * Overwrites every index field of dst with the one from src, field for field. Both arguments
     * are cast to SUserEntityColumnInfo first, so column info of another model class fails with
     * ClassCastException before any field is touched.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final SUserEntityColumnInfo src = (SUserEntityColumnInfo) rawSrc;
      final SUserEntityColumnInfo dst = (SUserEntityColumnInfo) rawDst;
      dst.uuidIndex = src.uuidIndex;
      dst.caltazoTokenIndex = src.caltazoTokenIndex;
      dst.caltazoEmailIndex = src.caltazoEmailIndex;
      dst.caltazoExpiredTimeIndex = src.caltazoExpiredTimeIndex;
      dst.lastBackupTimeIndex = src.lastBackupTimeIndex;
      dst.ageIndex = src.ageIndex;
      dst.recomlistVersionTimeIndex = src.recomlistVersionTimeIndex;
      dst.genderIndex = src.genderIndex;
      dst.firstUsetageIndex = src.firstUsetageIndex;
      dst.validateIndex = src.validateIndex;
      dst.validateTokenIndex = src.validateTokenIndex;
      dst.googleDisplayNameIndex = src.googleDisplayNameIndex;
      dst.googleTokenIndex = src.googleTokenIndex;
      dst.googleEmailIndex = src.googleEmailIndex;
      dst.googleIconUrlIndex = src.googleIconUrlIndex;
      dst.googleIdTokenIndex = src.googleIdTokenIndex;
      dst.googleRefreshTokenIndex = src.googleRefreshTokenIndex;
      dst.googleExpiredTimeIndex = src.googleExpiredTimeIndex;
      dst.facebookEmailIndex = src.facebookEmailIndex;
      dst.facebookTokenIndex = src.facebookTokenIndex;
      dst.facebookIconUrlIndex = src.facebookIconUrlIndex;
      dst.spotifyTokenIndex = src.spotifyTokenIndex;
      dst.kkboxTokenIndex = src.kkboxTokenIndex;
      dst.spotifyRefreshTokenIndex = src.spotifyRefreshTokenIndex;
      dst.spotifyExpiredTimeIndex = src.spotifyExpiredTimeIndex;
      dst.spotifyPremiumIndex = src.spotifyPremiumIndex;
      dst.spotifyMailIndex = src.spotifyMailIndex;
      dst.spotifyDisplayNameIndex = src.spotifyDisplayNameIndex;
      dst.phoneNumberIndex = src.phoneNumberIndex;
      dst.displayNameIndex = src.displayNameIndex;
      dst.iconUrlIndex = src.iconUrlIndex;
    }
  }

  /**
   * Built once at class initialization. It is declared before the static block, so it is set
   * before FIELD_NAMES, and createExpectedObjectSchemaInfo does not read FIELD_NAMES.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Set in the static block below, in column order, and wrapped as an unmodifiable list. Callers
   * of getFieldNames get an UnsupportedOperationException if they try to change it.
   */
  public static final List<String> FIELD_NAMES;

  /**
   * Set by realm$injectObjectContext from the object context. Every getter and setter takes its
   * column index from here, so it must be set before any accessor runs.
   */
  public SUserEntityColumnInfo columnInfo;
  /**
   * Carries the Realm, row, default-value flag and excluded fields of this proxy. It stays null
   * until realm$injectObjectContext runs, and that method uses null as its test for not yet
   * injected.
   */
  public ProxyState<SUserEntity> proxyState;

  static {
    // Sized to 31, exactly the number of names added below, so the list never grows while it is
    // filled.
    final List<String> fieldNames = new ArrayList<String>(31);
    fieldNames.add("uuid");
    fieldNames.add("caltazoToken");
    fieldNames.add("caltazoEmail");
    fieldNames.add("caltazoExpiredTime");
    fieldNames.add("lastBackupTime");
    fieldNames.add("age");
    fieldNames.add("recomlistVersionTime");
    fieldNames.add("gender");
    fieldNames.add("firstUsetage");
    fieldNames.add("validate");
    fieldNames.add("validateToken");
    fieldNames.add("googleDisplayName");
    fieldNames.add("googleToken");
    fieldNames.add("googleEmail");
    fieldNames.add("googleIconUrl");
    fieldNames.add("googleIdToken");
    fieldNames.add("googleRefreshToken");
    fieldNames.add("googleExpiredTime");
    fieldNames.add("facebookEmail");
    fieldNames.add("facebookToken");
    fieldNames.add("facebookIconUrl");
    fieldNames.add("spotifyToken");
    fieldNames.add("kkboxToken");
    fieldNames.add("spotifyRefreshToken");
    fieldNames.add("spotifyExpiredTime");
    fieldNames.add("spotifyPremium");
    fieldNames.add("spotifyMail");
    fieldNames.add("spotifyDisplayName");
    fieldNames.add("phoneNumber");
    fieldNames.add("displayName");
    fieldNames.add("iconUrl");
    // The order here matches the column order in SUserEntityColumnInfo and in
    // createExpectedObjectSchemaInfo.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The body dereferences proxyState, so proxyState must already be non-null when this runs;
   * realm$injectObjectContext is the method in this class that sets it. Marking construction as
   * finished moves every setter from its under-construction branch (write as default, or ignore)
   * to its normal branch, which validates the Realm and writes to the row.
   */
  public SUserEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the Realm, row, column info, default-value flag and excluded field list from
   * BaseRealm.objectContext into a new ProxyState. The static helpers call objectContext.set right
   * before new SUserEntityRealmProxy() and objectContext.clear in a finally block. So the values
   * read here belong to the proxy being built. The early return makes a second call a no-op, so an
   * already bound row is kept.
   */
  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast relies on the context holding SUserEntity column info, which every
    // objectContext.set call in this class supplies.
    this.columnInfo = (SUserEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<SUserEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the bound row. checkIfValid on the owning Realm runs before the
   * read, as in every getter here, so a call on an unusable Realm fails before the row is touched.
   * A null result means the key column holds null, which the schema permits because uuid is not
   * marked required.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$uuid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
  }

  /**
   * The key can only be read through a proxy. While the proxy is under construction the call does
   * nothing, since the key was already passed in when the row was made, as copy and
   * createOrUpdateUsingJsonObject show. After construction it runs checkIfValid and then always
   * throws RealmException. Changing a key therefore means creating a new row.
   */
  @Override
  public void realmSet$uuid(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key field is ignored at this point.
      return;
    }

    // This is a primary key field and should not be changed after initialization.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
  }

  /**
   * Returns the caltazoToken column as a String, or null when the column holds null. Every string
   * column besides the key is optional in the schema, so null is an ordinary result here.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$caltazoToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.caltazoTokenIndex);
  }

  /**
   * Has two paths. Under construction, the value is written only if the context accepts defaults,
   * and then straight to the table with the final argument true to mark it as a default write.
   * After construction it is an ordinary write after checkIfValid. In both paths a null value goes
   * to setNull and any other value to setString.
   */
  @Override
  public void realmSet$caltazoToken(String value) {
    if (proxyState.isUnderConstruction()) {
      // acceptDefaultValue is false when createOrUpdateUsingJsonObject or copyOrUpdate binds an
      // existing row and when copy creates a row. In those cases a setter call made while the
      // proxy is still being built leaves the row unchanged.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The write goes through the table with row.getIndex() because it must carry the default
      // flag; the Row setters used in the ordinary path take no such flag.
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.caltazoTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.caltazoTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    // Ordinary path for a proxy whose construction is finished. The Realm is checked before the
    // row is changed.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.caltazoTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.caltazoTokenIndex, value);
    }
  }

  /**
   * Same guarded read as the caltazoToken getter, on the caltazoEmail column. A column never set
   * by any path reads back as whatever the row was created with.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$caltazoEmail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.caltazoEmailIndex);
  }

  /**
   * Example of the ordinary path: on a built proxy, realmSet$caltazoEmail(null) passes
   * checkIfValid and then calls setNull, clearing the column. The column is optional, so it
   * accepts null. Under construction with defaults refused, the same call changes nothing.
   */
  @Override
  public void realmSet$caltazoEmail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.caltazoEmailIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.caltazoEmailIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.caltazoEmailIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.caltazoEmailIndex, value);
    }
  }

  /**
   * The column is required INTEGER, so getLong always has a number to return; the (long) cast
   * leaves the value as it is.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$caltazoExpiredTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.caltazoExpiredTimeIndex);
  }

  /**
   * Long setters have no null branch, because a primitive long cannot be null and the column is
   * required. Under construction the value is stored only as a default, and only when the context
   * accepts defaults; otherwise it is a checked setLong.
   */
  @Override
  public void realmSet$caltazoExpiredTime(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.caltazoExpiredTimeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.caltazoExpiredTimeIndex, value);
  }

  /**
   * Returns the stored long unchanged. No unit or conversion is applied at this layer, so callers
   * see exactly what was written.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$lastBackupTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.lastBackupTimeIndex);
  }

  /**
   * Example: on a built proxy, realmSet$lastBackupTime(0) stores 0 after checkIfValid. During
   * construction with defaults refused the call stores nothing, and the row keeps the value it
   * already had.
   */
  @Override
  public void realmSet$lastBackupTime(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.lastBackupTimeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.lastBackupTimeIndex, value);
  }

  /**
   * The column holds a long, narrowed to int here. Every write path in this class supplies an int
   * (the setter, getInt in the JSONObject path, nextInt in the stream path), so those values read
   * back unchanged; a stored long outside int range would be truncated by the cast.
   */
  @Override
  @SuppressWarnings("cast")
  public int realmGet$age() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.ageIndex);
  }

  /**
   * The int widens to long for setLong. For example, -1 is stored as -1L and comes back as -1
   * through the getter. No range check is made on the value.
   */
  @Override
  public void realmSet$age(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.ageIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.ageIndex, value);
  }

  /**
   * Plain guarded long read. realmGet$caltazoExpiredTime, realmGet$googleExpiredTime and
   * realmGet$spotifyExpiredTime follow the same pattern on their own columns.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$recomlistVersionTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.recomlistVersionTimeIndex);
  }

  /**
   * Same two-path scheme as the other long setters. The construction branch writes with the
   * default flag true, and the ordinary branch writes a plain value after checking the Realm.
   */
  @Override
  public void realmSet$recomlistVersionTime(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.recomlistVersionTimeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.recomlistVersionTimeIndex, value);
  }

  /**
   * Optional string column. A null return means the column holds null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$gender() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.genderIndex);
  }

  /**
   * Example: while a row created by createOrUpdateUsingJsonObject is being built, defaults are
   * accepted, so a call here becomes a default write through the table. Once built, the same call
   * is a checked write via setString, or via setNull for null.
   */
  @Override
  public void realmSet$gender(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.genderIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.genderIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.genderIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.genderIndex, value);
    }
  }

  /**
   * Required BOOLEAN column, so the result is always true or false, never null. The cast on
   * getBoolean does not change the value.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$firstUsetage() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.firstUsetageIndex);
  }

  /**
   * Boolean setters, like the long ones, have no null branch. During construction the value is
   * written as a default only if the context accepts defaults; after construction it is a checked
   * setBoolean.
   */
  @Override
  public void realmSet$firstUsetage(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.firstUsetageIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.firstUsetageIndex, value);
  }

  /**
   * Guarded read of the validate column, one of the three required booleans.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$validate() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.validateIndex);
  }

  /**
   * Both writes go to validateIndex. The construction branch marks the value as a default, and the
   * later branch writes it after checkIfValid.
   */
  @Override
  public void realmSet$validate(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.validateIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.validateIndex, value);
  }

  /**
   * Optional string column. null comes back when the column is null, for example after
   * insertOrUpdate wrote a null validateToken.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$validateToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.validateTokenIndex);
  }

  /**
   * A null value never reaches setString: both branches send null to setNull instead, one with the
   * default flag and one after checkIfValid.
   */
  @Override
  public void realmSet$validateToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.validateTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.validateTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.validateTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.validateTokenIndex, value);
    }
  }

  /**
   * Reads googleDisplayName after the Realm check. The column is optional, so null is a normal
   * result.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$googleDisplayName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleDisplayNameIndex);
  }

  /**
   * Same pattern as the other string setters. The only thing that varies between them is the
   * column index, taken from columnInfo.
   */
  @Override
  public void realmSet$googleDisplayName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.googleDisplayNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.googleDisplayNameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.googleDisplayNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.googleDisplayNameIndex, value);
    }
  }

  /**
   * Guarded string read. insert leaves this column untouched when the source value is null, so a
   * row made by insert may return whatever the column was created with.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$googleToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleTokenIndex);
  }

  /**
   * Under construction without accepted defaults the value is dropped silently, which is how bound
   * existing rows keep their stored googleToken while the proxy is built.
   */
  @Override
  public void realmSet$googleToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.googleTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.googleTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.googleTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.googleTokenIndex, value);
    }
  }

  /**
   * Reads googleEmail from the bound row once the owning Realm passes checkIfValid.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$googleEmail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleEmailIndex);
  }

  /**
   * Writes googleEmail. Null becomes setNull in both branches, and the construction branch passes
   * true to mark a default.
   */
  @Override
  public void realmSet$googleEmail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.googleEmailIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.googleEmailIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.googleEmailIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.googleEmailIndex, value);
    }
  }

  /**
   * String read of googleIconUrl. No formatting or check of the stored text is made here.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$googleIconUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleIconUrlIndex);
  }

  /**
   * The stored text is exactly what the caller passes. The setter neither validates nor reformats
   * it.
   */
  @Override
  public void realmSet$googleIconUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.googleIconUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.googleIconUrlIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.googleIconUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.googleIconUrlIndex, value);
    }
  }

  /**
   * Guarded read of googleIdToken, with null allowed.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$googleIdToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleIdTokenIndex);
  }

  /**
   * Two-path string setter for googleIdToken. Example: during construction with defaults accepted,
   * null is written with setNull(..., true); after construction it is written with setNull on the
   * row.
   */
  @Override
  public void realmSet$googleIdToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.googleIdTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.googleIdTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.googleIdTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.googleIdTokenIndex, value);
    }
  }

  /**
   * Guarded read of googleRefreshToken. The value comes straight from the column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$googleRefreshToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleRefreshTokenIndex);
  }

  /**
   * Writes googleRefreshToken under the same default-versus-ordinary rule as every setter in this
   * class.
   */
  @Override
  public void realmSet$googleRefreshToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.googleRefreshTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.googleRefreshTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.googleRefreshTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.googleRefreshTokenIndex, value);
    }
  }

  /**
   * Required long column read with getLong; it never returns null.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$googleExpiredTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.googleExpiredTimeIndex);
  }

  /**
   * Long write with no null branch. The value goes to googleExpiredTimeIndex as a default during
   * construction when accepted, and otherwise after checkIfValid.
   */
  @Override
  public void realmSet$googleExpiredTime(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.googleExpiredTimeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.googleExpiredTimeIndex, value);
  }

  /**
   * Guarded read of facebookEmail, an optional string column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$facebookEmail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facebookEmailIndex);
  }

  /**
   * Null goes to setNull in both branches. The construction branch is skipped entirely when the
   * context refuses defaults.
   */
  @Override
  public void realmSet$facebookEmail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.facebookEmailIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.facebookEmailIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.facebookEmailIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.facebookEmailIndex, value);
    }
  }

  /**
   * Reads facebookToken after checking the Realm.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$facebookToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facebookTokenIndex);
  }

  /**
   * Two-path string setter for facebookToken. It behaves the same way as realmSet$googleToken, but
   * on its own column index.
   */
  @Override
  public void realmSet$facebookToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.facebookTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.facebookTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.facebookTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.facebookTokenIndex, value);
    }
  }

  /**
   * Optional string read of facebookIconUrl.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$facebookIconUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facebookIconUrlIndex);
  }

  /**
   * Writes facebookIconUrl. A construction-time write is marked as a default with the trailing
   * true.
   */
  @Override
  public void realmSet$facebookIconUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.facebookIconUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.facebookIconUrlIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.facebookIconUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.facebookIconUrlIndex, value);
    }
  }

  /**
   * Guarded read of spotifyToken.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$spotifyToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spotifyTokenIndex);
  }

  /**
   * Example: copyOrUpdate binds an existing row with defaults refused, so during construction this
   * setter returns at once. update then calls it on the finished proxy, which writes through the
   * ordinary branch.
   */
  @Override
  public void realmSet$spotifyToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.spotifyTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.spotifyTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.spotifyTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.spotifyTokenIndex, value);
    }
  }

  /**
   * Guarded read of kkboxToken. This column lies between spotifyTokenIndex and
   * spotifyRefreshTokenIndex in the column order.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$kkboxToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kkboxTokenIndex);
  }

  /**
   * String setter on kkboxTokenIndex, with null sent to setNull in both branches.
   */
  @Override
  public void realmSet$kkboxToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.kkboxTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.kkboxTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.kkboxTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.kkboxTokenIndex, value);
    }
  }

  /**
   * Guarded read of spotifyRefreshToken.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$spotifyRefreshToken() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spotifyRefreshTokenIndex);
  }

  /**
   * Writes spotifyRefreshToken following the construction and default rules described for
   * realmSet$caltazoToken.
   */
  @Override
  public void realmSet$spotifyRefreshToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.spotifyRefreshTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.spotifyRefreshTokenIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.spotifyRefreshTokenIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.spotifyRefreshTokenIndex, value);
    }
  }

  /**
   * Required long read of spotifyExpiredTime, never null.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$spotifyExpiredTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.spotifyExpiredTimeIndex);
  }

  /**
   * Long setter with no null branch. During construction it writes as a default only if defaults
   * are accepted.
   */
  @Override
  public void realmSet$spotifyExpiredTime(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.spotifyExpiredTimeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.spotifyExpiredTimeIndex, value);
  }

  /**
   * Required boolean read of spotifyPremium.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$spotifyPremium() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.spotifyPremiumIndex);
  }

  /**
   * Boolean write on spotifyPremiumIndex, using the default flag during construction and a checked
   * setBoolean afterwards.
   */
  @Override
  public void realmSet$spotifyPremium(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.spotifyPremiumIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.spotifyPremiumIndex, value);
  }

  /**
   * Optional string read of spotifyMail. The column name uses Mail where the other services'
   * columns use Email, so code that looks up columns by name must use this spelling.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$spotifyMail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spotifyMailIndex);
  }

  /**
   * Writes spotifyMail. Null becomes setNull, and any other value setString.
   */
  @Override
  public void realmSet$spotifyMail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.spotifyMailIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.spotifyMailIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.spotifyMailIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.spotifyMailIndex, value);
    }
  }

  /**
   * Guarded read of spotifyDisplayName.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$spotifyDisplayName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spotifyDisplayNameIndex);
  }

  /**
   * String setter on spotifyDisplayNameIndex, following the two-path rule.
   */
  @Override
  public void realmSet$spotifyDisplayName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.spotifyDisplayNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.spotifyDisplayNameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.spotifyDisplayNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.spotifyDisplayNameIndex, value);
    }
  }

  /**
   * Reads phoneNumber as stored text; nothing in this class parses or normalizes it.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$phoneNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneNumberIndex);
  }

  /**
   * Stores phoneNumber as given, or null. Default versus ordinary write is decided by the
   * construction state.
   */
  @Override
  public void realmSet$phoneNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.phoneNumberIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.phoneNumberIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.phoneNumberIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.phoneNumberIndex, value);
    }
  }

  /**
   * Guarded read of displayName. This is separate from the service-specific display-name columns.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$displayName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
  }

  /**
   * Two-path string setter for displayName.
   */
  @Override
  public void realmSet$displayName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.displayNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.displayNameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
    }
  }

  /**
   * Guarded read of iconUrl, the last column in the layout.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$iconUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconUrlIndex);
  }

  /**
   * Writes iconUrl. It is also the last field copied by copy, update and createDetachedCopy, and
   * the last key applied by the JSON readers.
   */
  @Override
  public void realmSet$iconUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.iconUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.iconUrlIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.iconUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.iconUrlIndex, value);
    }
  }

  // Arguments after the type: primary key, indexed, required.
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // 31 matches the number of addPersistedProperty calls below. The third argument is 0, and no
    // other kind of property is added in this method.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SUserEntity", 31, 0);
    // uuid is the only primary-key column and the only indexed one. It is not required, so a null
    // key is allowed, which is why the helpers below have a findFirstNull branch.
    builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
    // Every STRING column after the key is optional, while every INTEGER and BOOLEAN column is
    // required. This matches the setters, which have a null branch only for strings, and the JSON
    // readers, which reject null only for numbers and booleans.
    builder.addPersistedProperty("caltazoToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("caltazoEmail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("caltazoExpiredTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("lastBackupTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("age", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("recomlistVersionTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("gender", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("firstUsetage", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("validate", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("validateToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleDisplayName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleEmail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleIconUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleIdToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleRefreshToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("googleExpiredTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("facebookEmail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("facebookToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("facebookIconUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("spotifyToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("kkboxToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("spotifyRefreshToken", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("spotifyExpiredTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("spotifyPremium", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("spotifyMail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("spotifyDisplayName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("phoneNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("displayName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("iconUrl", RealmFieldType.STRING, false, false, false);
    // The built schema is what expectedObjectSchemaInfo holds for the life of the class.
    return builder.build();
  }

  /**
   * Each call resolves the indices afresh against schemaInfo. The holder is only as accurate as
   * the schema it was built from.
   */
  public static SUserEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SUserEntityColumnInfo(schemaInfo);
  }

  /**
   * Returns the single instance created at class load, not a new build.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Returns the shared unmodifiable list, so callers see the same column order as
   * SUserEntityColumnInfo.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * The same model name used for the schema object, for column lookup and as the prefix in
   * toString.
   */
  public static String getSimpleClassName() {
    return "SUserEntity";
  }

  /**
   * Turns one JSONObject into a managed SUserEntity. With update true it first looks for a row
   * whose uuid matches and binds a proxy to it with defaults refused. If none matches, or update
   * is false, it creates a new row keyed by the JSON uuid with defaults accepted. Every other key
   * present in the JSON is then written through the setters, while absent keys leave the row's
   * current values alone.
   */
  @SuppressWarnings("cast")
  public static SUserEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // A new row is created with no fields excluded.
    final List<String> excludeFields = Collections.<String> emptyList();
    SUserEntity obj = null;
    if (update) {
      Table table = realm.getTable(SUserEntity.class);
      SUserEntityColumnInfo columnInfo = (SUserEntityColumnInfo) realm.getSchema().getColumnInfo(SUserEntity.class);
      long pkColumnIndex = columnInfo.uuidIndex;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is true both for an explicit null and for a missing key. So a JSON
      // object with no uuid key searches for a row whose key is null. Example: update true, no
      // uuid key, and a row with a null key exists: that row is updated. If no such row exists,
      // the has check further down throws.
      if (json.isNull("uuid")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The context is filled only for the proxy constructor to pick up. It is cleared in
        // finally so that an exception cannot leave this row in it for a later proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The false argument refuses default values, so the matched row is not overwritten while
          // its proxy is being built.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SUserEntity.class), false, Collections.<String> emptyList());
          obj = new io.realm.SUserEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched the key.
    if (obj == null) {
      // has is false only for a missing key. An explicit null passes this check and leads to a row
      // with a null key below.
      if (!json.has("uuid")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      }
      if (json.isNull("uuid")) {
        // The true argument accepts defaults, so construction-time setter calls on the new row are
        // stored as default writes.
        obj = (io.realm.SUserEntityRealmProxy) realm.createObjectInternal(SUserEntity.class, null, true, excludeFields);
      } else {
        obj = (io.realm.SUserEntityRealmProxy) realm.createObjectInternal(SUserEntity.class, json.getString("uuid"), true, excludeFields);
      }
    }
    // From here on, each optional string key is written only when present, with JSON null mapped
    // to a null column. The uuid key is never written here, since its setter would throw.
    if (json.has("caltazoToken")) {
      if (json.isNull("caltazoToken")) {
        obj.realmSet$caltazoToken(null);
      } else {
        obj.realmSet$caltazoToken((String) json.getString("caltazoToken"));
      }
    }
    if (json.has("caltazoEmail")) {
      if (json.isNull("caltazoEmail")) {
        obj.realmSet$caltazoEmail(null);
      } else {
        obj.realmSet$caltazoEmail((String) json.getString("caltazoEmail"));
      }
    }
    // Required numeric and boolean keys reject JSON null with IllegalArgumentException. By then
    // the row already exists, and every key handled above has been written to it.
    if (json.has("caltazoExpiredTime")) {
      if (json.isNull("caltazoExpiredTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'caltazoExpiredTime' to null.");
      } else {
        obj.realmSet$caltazoExpiredTime((long) json.getLong("caltazoExpiredTime"));
      }
    }
    if (json.has("lastBackupTime")) {
      if (json.isNull("lastBackupTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastBackupTime' to null.");
      } else {
        obj.realmSet$lastBackupTime((long) json.getLong("lastBackupTime"));
      }
    }
    if (json.has("age")) {
      if (json.isNull("age")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
      } else {
        // getInt is used because the setter takes an int.
        obj.realmSet$age((int) json.getInt("age"));
      }
    }
    if (json.has("recomlistVersionTime")) {
      if (json.isNull("recomlistVersionTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'recomlistVersionTime' to null.");
      } else {
        obj.realmSet$recomlistVersionTime((long) json.getLong("recomlistVersionTime"));
      }
    }
    if (json.has("gender")) {
      if (json.isNull("gender")) {
        obj.realmSet$gender(null);
      } else {
        obj.realmSet$gender((String) json.getString("gender"));
      }
    }
    if (json.has("firstUsetage")) {
      if (json.isNull("firstUsetage")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'firstUsetage' to null.");
      } else {
        // getBoolean is used for the three boolean columns.
        obj.realmSet$firstUsetage((boolean) json.getBoolean("firstUsetage"));
      }
    }
    if (json.has("validate")) {
      if (json.isNull("validate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'validate' to null.");
      } else {
        obj.realmSet$validate((boolean) json.getBoolean("validate"));
      }
    }
    if (json.has("validateToken")) {
      if (json.isNull("validateToken")) {
        obj.realmSet$validateToken(null);
      } else {
        obj.realmSet$validateToken((String) json.getString("validateToken"));
      }
    }
    if (json.has("googleDisplayName")) {
      if (json.isNull("googleDisplayName")) {
        obj.realmSet$googleDisplayName(null);
      } else {
        obj.realmSet$googleDisplayName((String) json.getString("googleDisplayName"));
      }
    }
    if (json.has("googleToken")) {
      if (json.isNull("googleToken")) {
        obj.realmSet$googleToken(null);
      } else {
        obj.realmSet$googleToken((String) json.getString("googleToken"));
      }
    }
    if (json.has("googleEmail")) {
      if (json.isNull("googleEmail")) {
        obj.realmSet$googleEmail(null);
      } else {
        obj.realmSet$googleEmail((String) json.getString("googleEmail"));
      }
    }
    if (json.has("googleIconUrl")) {
      if (json.isNull("googleIconUrl")) {
        obj.realmSet$googleIconUrl(null);
      } else {
        obj.realmSet$googleIconUrl((String) json.getString("googleIconUrl"));
      }
    }
    if (json.has("googleIdToken")) {
      if (json.isNull("googleIdToken")) {
        obj.realmSet$googleIdToken(null);
      } else {
        obj.realmSet$googleIdToken((String) json.getString("googleIdToken"));
      }
    }
    if (json.has("googleRefreshToken")) {
      if (json.isNull("googleRefreshToken")) {
        obj.realmSet$googleRefreshToken(null);
      } else {
        obj.realmSet$googleRefreshToken((String) json.getString("googleRefreshToken"));
      }
    }
    if (json.has("googleExpiredTime")) {
      if (json.isNull("googleExpiredTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'googleExpiredTime' to null.");
      } else {
        obj.realmSet$googleExpiredTime((long) json.getLong("googleExpiredTime"));
      }
    }
    if (json.has("facebookEmail")) {
      if (json.isNull("facebookEmail")) {
        obj.realmSet$facebookEmail(null);
      } else {
        obj.realmSet$facebookEmail((String) json.getString("facebookEmail"));
      }
    }
    if (json.has("facebookToken")) {
      if (json.isNull("facebookToken")) {
        obj.realmSet$facebookToken(null);
      } else {
        obj.realmSet$facebookToken((String) json.getString("facebookToken"));
      }
    }
    if (json.has("facebookIconUrl")) {
      if (json.isNull("facebookIconUrl")) {
        obj.realmSet$facebookIconUrl(null);
      } else {
        obj.realmSet$facebookIconUrl((String) json.getString("facebookIconUrl"));
      }
    }
    if (json.has("spotifyToken")) {
      if (json.isNull("spotifyToken")) {
        obj.realmSet$spotifyToken(null);
      } else {
        obj.realmSet$spotifyToken((String) json.getString("spotifyToken"));
      }
    }
    if (json.has("kkboxToken")) {
      if (json.isNull("kkboxToken")) {
        obj.realmSet$kkboxToken(null);
      } else {
        obj.realmSet$kkboxToken((String) json.getString("kkboxToken"));
      }
    }
    if (json.has("spotifyRefreshToken")) {
      if (json.isNull("spotifyRefreshToken")) {
        obj.realmSet$spotifyRefreshToken(null);
      } else {
        obj.realmSet$spotifyRefreshToken((String) json.getString("spotifyRefreshToken"));
      }
    }
    if (json.has("spotifyExpiredTime")) {
      if (json.isNull("spotifyExpiredTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'spotifyExpiredTime' to null.");
      } else {
        obj.realmSet$spotifyExpiredTime((long) json.getLong("spotifyExpiredTime"));
      }
    }
    if (json.has("spotifyPremium")) {
      if (json.isNull("spotifyPremium")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'spotifyPremium' to null.");
      } else {
        obj.realmSet$spotifyPremium((boolean) json.getBoolean("spotifyPremium"));
      }
    }
    if (json.has("spotifyMail")) {
      if (json.isNull("spotifyMail")) {
        obj.realmSet$spotifyMail(null);
      } else {
        obj.realmSet$spotifyMail((String) json.getString("spotifyMail"));
      }
    }
    if (json.has("spotifyDisplayName")) {
      if (json.isNull("spotifyDisplayName")) {
        obj.realmSet$spotifyDisplayName(null);
      } else {
        obj.realmSet$spotifyDisplayName((String) json.getString("spotifyDisplayName"));
      }
    }
    if (json.has("phoneNumber")) {
      if (json.isNull("phoneNumber")) {
        obj.realmSet$phoneNumber(null);
      } else {
        obj.realmSet$phoneNumber((String) json.getString("phoneNumber"));
      }
    }
    if (json.has("displayName")) {
      if (json.isNull("displayName")) {
        obj.realmSet$displayName(null);
      } else {
        obj.realmSet$displayName((String) json.getString("displayName"));
      }
    }
    if (json.has("iconUrl")) {
      if (json.isNull("iconUrl")) {
        obj.realmSet$iconUrl(null);
      } else {
        obj.realmSet$iconUrl((String) json.getString("iconUrl"));
      }
    }
    // The returned proxy is bound to either the matched row or the newly created one.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged SUserEntity, then hands it to
   * realm.copyToRealm. No Realm call happens until the object has been read to its end. So a read
   * error, a null in a required field or a missing key throws before anything is stored.
   * android.util.JsonReader exists from API level 11, hence the TargetApi annotation.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static SUserEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain model object, not a proxy; its setters are those of SUserEntity.
    SUserEntity obj = new SUserEntity();
    // Set when the uuid name is seen, even if its value is null. Only a missing uuid name fails
    // the check after the loop.
    boolean foundPrimaryKey = false;
    // The stream must be positioned at the start of an object; beginObject fails otherwise.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uuid")) {
        // peek distinguishes null before reading because nextString does not accept a null token.
        // The null is consumed with skipValue so the reader moves past it.
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$uuid((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$uuid(null);
        }
        // A repeated uuid name is simply read and applied again, and the flag stays true.
        foundPrimaryKey = true;
      } else if (name.equals("caltazoToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$caltazoToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$caltazoToken(null);
        }
      } else if (name.equals("caltazoEmail")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$caltazoEmail((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$caltazoEmail(null);
        }
      } else if (name.equals("caltazoExpiredTime")) {
        // For required columns a null is consumed and then rejected. No Realm write has happened
        // yet, so no partial row is left behind.
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$caltazoExpiredTime((long) reader.nextLong());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'caltazoExpiredTime' to null.");
        }
      } else if (name.equals("lastBackupTime")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$lastBackupTime((long) reader.nextLong());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'lastBackupTime' to null.");
        }
      } else if (name.equals("age")) {
        if (reader.peek() != JsonToken.NULL) {
          // nextInt fails when the number does not fit an int. For example, 3000000000 throws
          // instead of wrapping.
          obj.realmSet$age((int) reader.nextInt());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
        }
      } else if (name.equals("recomlistVersionTime")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$recomlistVersionTime((long) reader.nextLong());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'recomlistVersionTime' to null.");
        }
      } else if (name.equals("gender")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$gender((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$gender(null);
        }
      } else if (name.equals("firstUsetage")) {
        if (reader.peek() != JsonToken.NULL) {
          // nextBoolean accepts only a JSON true or false token.
          obj.realmSet$firstUsetage((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'firstUsetage' to null.");
        }
      } else if (name.equals("validate")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$validate((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'validate' to null.");
        }
      } else if (name.equals("validateToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$validateToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$validateToken(null);
        }
      } else if (name.equals("googleDisplayName")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleDisplayName((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$googleDisplayName(null);
        }
      } else if (name.equals("googleToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$googleToken(null);
        }
      } else if (name.equals("googleEmail")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleEmail((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$googleEmail(null);
        }
      } else if (name.equals("googleIconUrl")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleIconUrl((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$googleIconUrl(null);
        }
      } else if (name.equals("googleIdToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleIdToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$googleIdToken(null);
        }
      } else if (name.equals("googleRefreshToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleRefreshToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$googleRefreshToken(null);
        }
      } else if (name.equals("googleExpiredTime")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$googleExpiredTime((long) reader.nextLong());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'googleExpiredTime' to null.");
        }
      } else if (name.equals("facebookEmail")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$facebookEmail((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$facebookEmail(null);
        }
      } else if (name.equals("facebookToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$facebookToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$facebookToken(null);
        }
      } else if (name.equals("facebookIconUrl")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$facebookIconUrl((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$facebookIconUrl(null);
        }
      } else if (name.equals("spotifyToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$spotifyToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$spotifyToken(null);
        }
      } else if (name.equals("kkboxToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$kkboxToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$kkboxToken(null);
        }
      } else if (name.equals("spotifyRefreshToken")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$spotifyRefreshToken((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$spotifyRefreshToken(null);
        }
      } else if (name.equals("spotifyExpiredTime")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$spotifyExpiredTime((long) reader.nextLong());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'spotifyExpiredTime' to null.");
        }
      } else if (name.equals("spotifyPremium")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$spotifyPremium((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'spotifyPremium' to null.");
        }
      } else if (name.equals("spotifyMail")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$spotifyMail((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$spotifyMail(null);
        }
      } else if (name.equals("spotifyDisplayName")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$spotifyDisplayName((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$spotifyDisplayName(null);
        }
      } else if (name.equals("phoneNumber")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$phoneNumber((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$phoneNumber(null);
        }
      } else if (name.equals("displayName")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$displayName((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$displayName(null);
        }
      } else if (name.equals("iconUrl")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$iconUrl((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$iconUrl(null);
        }
      } else {
        // Names outside the model are skipped whole, including any nested object or array, so
        // extra keys in the input are tolerated.
        reader.skipValue();
      }
    }
    // Closes the object opened by beginObject. The reader is left just after it.
    reader.endObject();
    // Checked after the whole object has been read, because uuid may appear at any position among
    // the keys.
    if (!foundPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
    }
    // The object is copied into the Realm only after every field has been parsed and checked.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed SUserEntity for object. A proxy from a Realm on another thread is rejected,
   * and one already in a Realm at the same path is returned as is. An object handled earlier
   * through cache returns its earlier result. With update true and a row holding the same uuid,
   * that row is bound and overwritten by update; otherwise copy makes a new row.
   */
  public static SUserEntity copyOrUpdate(Realm realm, SUserEntity object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // The thread check runs before the path test so that a proxy from another thread with the same
    // path throws, instead of being returned by the next check.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // Same file path means the object already lives in this Realm, so no copy is needed.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A hit means this source object was handled earlier with the same cache, so the same managed
    // object is returned and no second row is made.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SUserEntity) cachedRealmObject;
    }
    SUserEntity realmObject = null;
    // Starts as update and drops to false when no row holds the key, turning the call into a plain
    // copy.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(SUserEntity.class);
      SUserEntityColumnInfo columnInfo = (SUserEntityColumnInfo) realm.getSchema().getColumnInfo(SUserEntity.class);
      long pkColumnIndex = columnInfo.uuidIndex;
      long rowIndex = Table.NO_MATCH;
      // The key is read from the source object. A null key searches for a row whose key is null.
      String value = ((SUserEntityRealmProxyInterface) object).realmGet$uuid();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // false refuses defaults, so the existing row keeps its values while the proxy is built;
          // update then overwrites them.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SUserEntity.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.SUserEntityRealmProxy();
          // The bound proxy is cached before update runs, so any later request for the same object
          // through this cache returns it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // update gets the bound row; copy gets the original flag and creates a new row.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by newObject's uuid and copies the other 30 fields into it through the
   * proxy setters.
   */
  public static SUserEntity copy(Realm realm, SUserEntity newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A cached result stops a second row from being made for the same source object.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SUserEntity) cachedRealmObject;
    }
    // The key goes in through createObjectInternal because realmSet$uuid on a finished proxy
    // always throws. false refuses defaults, so only the values copied below reach the row. A
    // duplicate key is left to createObjectInternal.
    SUserEntity realmObject = realm.createObjectInternal(SUserEntity.class, ((SUserEntityRealmProxyInterface) newObject).realmGet$uuid(), false, Collections.<String>emptyList());
    // Registered before the fields are copied, so the cache already points at this row while they
    // are.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$caltazoToken(((SUserEntityRealmProxyInterface) newObject).realmGet$caltazoToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$caltazoEmail(((SUserEntityRealmProxyInterface) newObject).realmGet$caltazoEmail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$caltazoExpiredTime(((SUserEntityRealmProxyInterface) newObject).realmGet$caltazoExpiredTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$lastBackupTime(((SUserEntityRealmProxyInterface) newObject).realmGet$lastBackupTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$age(((SUserEntityRealmProxyInterface) newObject).realmGet$age());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$recomlistVersionTime(((SUserEntityRealmProxyInterface) newObject).realmGet$recomlistVersionTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$gender(((SUserEntityRealmProxyInterface) newObject).realmGet$gender());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$firstUsetage(((SUserEntityRealmProxyInterface) newObject).realmGet$firstUsetage());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$validate(((SUserEntityRealmProxyInterface) newObject).realmGet$validate());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$validateToken(((SUserEntityRealmProxyInterface) newObject).realmGet$validateToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleDisplayName(((SUserEntityRealmProxyInterface) newObject).realmGet$googleDisplayName());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleToken(((SUserEntityRealmProxyInterface) newObject).realmGet$googleToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleEmail(((SUserEntityRealmProxyInterface) newObject).realmGet$googleEmail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleIconUrl(((SUserEntityRealmProxyInterface) newObject).realmGet$googleIconUrl());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleIdToken(((SUserEntityRealmProxyInterface) newObject).realmGet$googleIdToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleRefreshToken(((SUserEntityRealmProxyInterface) newObject).realmGet$googleRefreshToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleExpiredTime(((SUserEntityRealmProxyInterface) newObject).realmGet$googleExpiredTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$facebookEmail(((SUserEntityRealmProxyInterface) newObject).realmGet$facebookEmail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$facebookToken(((SUserEntityRealmProxyInterface) newObject).realmGet$facebookToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$facebookIconUrl(((SUserEntityRealmProxyInterface) newObject).realmGet$facebookIconUrl());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyToken(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$kkboxToken(((SUserEntityRealmProxyInterface) newObject).realmGet$kkboxToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyRefreshToken(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyRefreshToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyExpiredTime(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyExpiredTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyPremium(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyPremium());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyMail(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyMail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyDisplayName(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyDisplayName());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$phoneNumber(((SUserEntityRealmProxyInterface) newObject).realmGet$phoneNumber());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$displayName(((SUserEntityRealmProxyInterface) newObject).realmGet$displayName());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$iconUrl(((SUserEntityRealmProxyInterface) newObject).realmGet$iconUrl());
    // Every field but the key has been copied from newObject; nulls in string fields become null
    // columns.
    return realmObject;
  }

  /**
   * Writes object into a new row without creating a proxy, and returns the row index. The key must
   * be new: an existing row with the same uuid, null included, triggers
   * Table.throwDuplicatePrimaryKeyException. Optional strings are written only when non-null, so a
   * null field leaves that column as the row was created; primitive columns are always written.
   */
  public static long insert(Realm realm, SUserEntity object, Map<RealmModel, Long> cache) {
    // An object already bound to a Realm at this path is not written again; its own row index is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(SUserEntity.class);
    // The native table pointer lets the writes below call the static Table.native methods directly
    // instead of going through Row objects.
    long tableNativePtr = table.getNativePtr();
    SUserEntityColumnInfo columnInfo = (SUserEntityColumnInfo) realm.getSchema().getColumnInfo(SUserEntity.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    String primaryKeyValue = ((SUserEntityRealmProxyInterface) object).realmGet$uuid();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      // A null key has its own search method; a non-null key is matched as a string.
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // createRowWithPrimaryKey adds the row with its key set and gives the index that all the
      // field writes below use.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Reached only when a row with this key already exists.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the row against the source object so other code sharing the cache can resolve it
    // later without inserting it again.
    cache.put(object, rowIndex);
    String realmGet$caltazoToken = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoToken();
    if (realmGet$caltazoToken != null) {
      // The trailing false is the flag that construction-time setters pass as true, so these are
      // ordinary writes, not default writes.
      Table.nativeSetString(tableNativePtr, columnInfo.caltazoTokenIndex, rowIndex, realmGet$caltazoToken, false);
    }
    String realmGet$caltazoEmail = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoEmail();
    if (realmGet$caltazoEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.caltazoEmailIndex, rowIndex, realmGet$caltazoEmail, false);
    }
    // The four long columns and the age column are written unconditionally, since a primitive
    // always has a value; age widens from int.
    Table.nativeSetLong(tableNativePtr, columnInfo.caltazoExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$caltazoExpiredTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastBackupTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$lastBackupTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$age(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.recomlistVersionTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$recomlistVersionTime(), false);
    String realmGet$gender = ((SUserEntityRealmProxyInterface) object).realmGet$gender();
    if (realmGet$gender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
    }
    // Boolean columns are also written unconditionally.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.firstUsetageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$firstUsetage(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.validateIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$validate(), false);
    String realmGet$validateToken = ((SUserEntityRealmProxyInterface) object).realmGet$validateToken();
    if (realmGet$validateToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.validateTokenIndex, rowIndex, realmGet$validateToken, false);
    }
    String realmGet$googleDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$googleDisplayName();
    if (realmGet$googleDisplayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleDisplayNameIndex, rowIndex, realmGet$googleDisplayName, false);
    }
    String realmGet$googleToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleToken();
    if (realmGet$googleToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleTokenIndex, rowIndex, realmGet$googleToken, false);
    }
    String realmGet$googleEmail = ((SUserEntityRealmProxyInterface) object).realmGet$googleEmail();
    if (realmGet$googleEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleEmailIndex, rowIndex, realmGet$googleEmail, false);
    }
    String realmGet$googleIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$googleIconUrl();
    if (realmGet$googleIconUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleIconUrlIndex, rowIndex, realmGet$googleIconUrl, false);
    }
    String realmGet$googleIdToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleIdToken();
    if (realmGet$googleIdToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleIdTokenIndex, rowIndex, realmGet$googleIdToken, false);
    }
    String realmGet$googleRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleRefreshToken();
    if (realmGet$googleRefreshToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleRefreshTokenIndex, rowIndex, realmGet$googleRefreshToken, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.googleExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$googleExpiredTime(), false);
    String realmGet$facebookEmail = ((SUserEntityRealmProxyInterface) object).realmGet$facebookEmail();
    if (realmGet$facebookEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.facebookEmailIndex, rowIndex, realmGet$facebookEmail, false);
    }
    String realmGet$facebookToken = ((SUserEntityRealmProxyInterface) object).realmGet$facebookToken();
    if (realmGet$facebookToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.facebookTokenIndex, rowIndex, realmGet$facebookToken, false);
    }
    String realmGet$facebookIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$facebookIconUrl();
    if (realmGet$facebookIconUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.facebookIconUrlIndex, rowIndex, realmGet$facebookIconUrl, false);
    }
    String realmGet$spotifyToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyToken();
    if (realmGet$spotifyToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyTokenIndex, rowIndex, realmGet$spotifyToken, false);
    }
    String realmGet$kkboxToken = ((SUserEntityRealmProxyInterface) object).realmGet$kkboxToken();
    if (realmGet$kkboxToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kkboxTokenIndex, rowIndex, realmGet$kkboxToken, false);
    }
    String realmGet$spotifyRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyRefreshToken();
    if (realmGet$spotifyRefreshToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyRefreshTokenIndex, rowIndex, realmGet$spotifyRefreshToken, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.spotifyExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyExpiredTime(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.spotifyPremiumIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyPremium(), false);
    String realmGet$spotifyMail = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyMail();
    if (realmGet$spotifyMail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyMailIndex, rowIndex, realmGet$spotifyMail, false);
    }
    String realmGet$spotifyDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyDisplayName();
    if (realmGet$spotifyDisplayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyDisplayNameIndex, rowIndex, realmGet$spotifyDisplayName, false);
    }
    String realmGet$phoneNumber = ((SUserEntityRealmProxyInterface) object).realmGet$phoneNumber();
    if (realmGet$phoneNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
    }
    String realmGet$displayName = ((SUserEntityRealmProxyInterface) object).realmGet$displayName();
    if (realmGet$displayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
    }
    String realmGet$iconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$iconUrl();
    if (realmGet$iconUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
    }
    // The index of the newly created row; the duplicate case never reaches here.
    return rowIndex;
  }

  /**
   * Inserts every object from the iterator, looking up the table, native pointer and column info
   * once for the whole batch. An object already in cache is skipped, so a repeated object is
   * inserted once and objects from earlier calls with the same cache are not revisited. Each other
   * object follows the single-object insert steps, including the duplicate-key exception, which
   * ends the loop with earlier objects already written.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(SUserEntity.class);
    long tableNativePtr = table.getNativePtr();
    SUserEntityColumnInfo columnInfo = (SUserEntityColumnInfo) realm.getSchema().getColumnInfo(SUserEntity.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    SUserEntity object = null;
    while (objects.hasNext()) {
      object = (SUserEntity) objects.next();
      // The cache test comes first, so even a managed object seen before is skipped without
      // another path check.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object of this Realm is recorded with its own row index and not written.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((SUserEntityRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // A key that already exists stops the batch here, after all earlier objects were written
          // and cached.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes, matching the single-object insert.
        cache.put(object, rowIndex);
        String realmGet$caltazoToken = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoToken();
        if (realmGet$caltazoToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.caltazoTokenIndex, rowIndex, realmGet$caltazoToken, false);
        }
        String realmGet$caltazoEmail = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoEmail();
        if (realmGet$caltazoEmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.caltazoEmailIndex, rowIndex, realmGet$caltazoEmail, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.caltazoExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$caltazoExpiredTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastBackupTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$lastBackupTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$age(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recomlistVersionTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$recomlistVersionTime(), false);
        String realmGet$gender = ((SUserEntityRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.firstUsetageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$firstUsetage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.validateIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$validate(), false);
        String realmGet$validateToken = ((SUserEntityRealmProxyInterface) object).realmGet$validateToken();
        if (realmGet$validateToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.validateTokenIndex, rowIndex, realmGet$validateToken, false);
        }
        String realmGet$googleDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$googleDisplayName();
        if (realmGet$googleDisplayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleDisplayNameIndex, rowIndex, realmGet$googleDisplayName, false);
        }
        String realmGet$googleToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleToken();
        if (realmGet$googleToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleTokenIndex, rowIndex, realmGet$googleToken, false);
        }
        String realmGet$googleEmail = ((SUserEntityRealmProxyInterface) object).realmGet$googleEmail();
        if (realmGet$googleEmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleEmailIndex, rowIndex, realmGet$googleEmail, false);
        }
        String realmGet$googleIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$googleIconUrl();
        if (realmGet$googleIconUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleIconUrlIndex, rowIndex, realmGet$googleIconUrl, false);
        }
        String realmGet$googleIdToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleIdToken();
        if (realmGet$googleIdToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleIdTokenIndex, rowIndex, realmGet$googleIdToken, false);
        }
        String realmGet$googleRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleRefreshToken();
        if (realmGet$googleRefreshToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleRefreshTokenIndex, rowIndex, realmGet$googleRefreshToken, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.googleExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$googleExpiredTime(), false);
        String realmGet$facebookEmail = ((SUserEntityRealmProxyInterface) object).realmGet$facebookEmail();
        if (realmGet$facebookEmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.facebookEmailIndex, rowIndex, realmGet$facebookEmail, false);
        }
        String realmGet$facebookToken = ((SUserEntityRealmProxyInterface) object).realmGet$facebookToken();
        if (realmGet$facebookToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.facebookTokenIndex, rowIndex, realmGet$facebookToken, false);
        }
        String realmGet$facebookIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$facebookIconUrl();
        if (realmGet$facebookIconUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.facebookIconUrlIndex, rowIndex, realmGet$facebookIconUrl, false);
        }
        String realmGet$spotifyToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyToken();
        if (realmGet$spotifyToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyTokenIndex, rowIndex, realmGet$spotifyToken, false);
        }
        String realmGet$kkboxToken = ((SUserEntityRealmProxyInterface) object).realmGet$kkboxToken();
        if (realmGet$kkboxToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.kkboxTokenIndex, rowIndex, realmGet$kkboxToken, false);
        }
        String realmGet$spotifyRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyRefreshToken();
        if (realmGet$spotifyRefreshToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyRefreshTokenIndex, rowIndex, realmGet$spotifyRefreshToken, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.spotifyExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyExpiredTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.spotifyPremiumIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyPremium(), false);
        String realmGet$spotifyMail = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyMail();
        if (realmGet$spotifyMail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyMailIndex, rowIndex, realmGet$spotifyMail, false);
        }
        String realmGet$spotifyDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyDisplayName();
        if (realmGet$spotifyDisplayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyDisplayNameIndex, rowIndex, realmGet$spotifyDisplayName, false);
        }
        String realmGet$phoneNumber = ((SUserEntityRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
        }
        String realmGet$displayName = ((SUserEntityRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        String realmGet$iconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
      }
    }
  }

  /**
   * Works like insert, except that a row with the same uuid is overwritten instead of causing an
   * exception, and every optional string is written, null ones with nativeSetNull. After the call
   * all 30 non-key columns match object. Example: row 7 holds uuid "u1" with a googleToken set.
   * Writing an object with uuid "u1" and googleToken null clears that column at row 7 and returns
   * 7, where insert would have thrown.
   */
  public static long insertOrUpdate(Realm realm, SUserEntity object, Map<RealmModel, Long> cache) {
    // As in insert, an object already managed in this Realm is left as it is, and its row index is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(SUserEntity.class);
    long tableNativePtr = table.getNativePtr();
    SUserEntityColumnInfo columnInfo = (SUserEntityColumnInfo) realm.getSchema().getColumnInfo(SUserEntity.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    String primaryKeyValue = ((SUserEntityRealmProxyInterface) object).realmGet$uuid();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // An existing row is reused as found; only a missing key creates a row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$caltazoToken = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoToken();
    if (realmGet$caltazoToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.caltazoTokenIndex, rowIndex, realmGet$caltazoToken, false);
    } else {
      // The explicit null write matters for reused rows: skipping it, as insert does, would keep
      // the old value.
      Table.nativeSetNull(tableNativePtr, columnInfo.caltazoTokenIndex, rowIndex, false);
    }
    String realmGet$caltazoEmail = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoEmail();
    if (realmGet$caltazoEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.caltazoEmailIndex, rowIndex, realmGet$caltazoEmail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.caltazoEmailIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.caltazoExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$caltazoExpiredTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastBackupTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$lastBackupTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$age(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.recomlistVersionTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$recomlistVersionTime(), false);
    String realmGet$gender = ((SUserEntityRealmProxyInterface) object).realmGet$gender();
    if (realmGet$gender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.firstUsetageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$firstUsetage(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.validateIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$validate(), false);
    String realmGet$validateToken = ((SUserEntityRealmProxyInterface) object).realmGet$validateToken();
    if (realmGet$validateToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.validateTokenIndex, rowIndex, realmGet$validateToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.validateTokenIndex, rowIndex, false);
    }
    String realmGet$googleDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$googleDisplayName();
    if (realmGet$googleDisplayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleDisplayNameIndex, rowIndex, realmGet$googleDisplayName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.googleDisplayNameIndex, rowIndex, false);
    }
    String realmGet$googleToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleToken();
    if (realmGet$googleToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleTokenIndex, rowIndex, realmGet$googleToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.googleTokenIndex, rowIndex, false);
    }
    String realmGet$googleEmail = ((SUserEntityRealmProxyInterface) object).realmGet$googleEmail();
    if (realmGet$googleEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleEmailIndex, rowIndex, realmGet$googleEmail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.googleEmailIndex, rowIndex, false);
    }
    String realmGet$googleIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$googleIconUrl();
    if (realmGet$googleIconUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleIconUrlIndex, rowIndex, realmGet$googleIconUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.googleIconUrlIndex, rowIndex, false);
    }
    String realmGet$googleIdToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleIdToken();
    if (realmGet$googleIdToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleIdTokenIndex, rowIndex, realmGet$googleIdToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.googleIdTokenIndex, rowIndex, false);
    }
    String realmGet$googleRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleRefreshToken();
    if (realmGet$googleRefreshToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.googleRefreshTokenIndex, rowIndex, realmGet$googleRefreshToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.googleRefreshTokenIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.googleExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$googleExpiredTime(), false);
    String realmGet$facebookEmail = ((SUserEntityRealmProxyInterface) object).realmGet$facebookEmail();
    if (realmGet$facebookEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.facebookEmailIndex, rowIndex, realmGet$facebookEmail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.facebookEmailIndex, rowIndex, false);
    }
    String realmGet$facebookToken = ((SUserEntityRealmProxyInterface) object).realmGet$facebookToken();
    if (realmGet$facebookToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.facebookTokenIndex, rowIndex, realmGet$facebookToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.facebookTokenIndex, rowIndex, false);
    }
    String realmGet$facebookIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$facebookIconUrl();
    if (realmGet$facebookIconUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.facebookIconUrlIndex, rowIndex, realmGet$facebookIconUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.facebookIconUrlIndex, rowIndex, false);
    }
    String realmGet$spotifyToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyToken();
    if (realmGet$spotifyToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyTokenIndex, rowIndex, realmGet$spotifyToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.spotifyTokenIndex, rowIndex, false);
    }
    String realmGet$kkboxToken = ((SUserEntityRealmProxyInterface) object).realmGet$kkboxToken();
    if (realmGet$kkboxToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kkboxTokenIndex, rowIndex, realmGet$kkboxToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.kkboxTokenIndex, rowIndex, false);
    }
    String realmGet$spotifyRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyRefreshToken();
    if (realmGet$spotifyRefreshToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyRefreshTokenIndex, rowIndex, realmGet$spotifyRefreshToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.spotifyRefreshTokenIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.spotifyExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyExpiredTime(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.spotifyPremiumIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyPremium(), false);
    String realmGet$spotifyMail = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyMail();
    if (realmGet$spotifyMail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyMailIndex, rowIndex, realmGet$spotifyMail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.spotifyMailIndex, rowIndex, false);
    }
    String realmGet$spotifyDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyDisplayName();
    if (realmGet$spotifyDisplayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotifyDisplayNameIndex, rowIndex, realmGet$spotifyDisplayName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.spotifyDisplayNameIndex, rowIndex, false);
    }
    String realmGet$phoneNumber = ((SUserEntityRealmProxyInterface) object).realmGet$phoneNumber();
    if (realmGet$phoneNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, false);
    }
    String realmGet$displayName = ((SUserEntityRealmProxyInterface) object).realmGet$displayName();
    if (realmGet$displayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
    }
    String realmGet$iconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$iconUrl();
    if (realmGet$iconUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
    }
    // Either the reused row or the newly created one.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It resolves the table, pointer and column info once, skips
   * objects already in cache, records managed objects of this Realm with their own row index, and
   * reuses or creates a row for each remaining object by key. No exception is raised for existing
   * keys, so a run with repeated uuids leaves the last object's values in the shared row.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(SUserEntity.class);
    long tableNativePtr = table.getNativePtr();
    SUserEntityColumnInfo columnInfo = (SUserEntityColumnInfo) realm.getSchema().getColumnInfo(SUserEntity.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    SUserEntity object = null;
    while (objects.hasNext()) {
      object = (SUserEntity) objects.next();
      // The cache lookup is keyed by object identity, so two distinct objects with the same uuid
      // are both processed and the later one's values win.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((SUserEntityRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row; an existing one is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the field writes, as in the other insert helpers.
        cache.put(object, rowIndex);
        String realmGet$caltazoToken = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoToken();
        if (realmGet$caltazoToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.caltazoTokenIndex, rowIndex, realmGet$caltazoToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.caltazoTokenIndex, rowIndex, false);
        }
        String realmGet$caltazoEmail = ((SUserEntityRealmProxyInterface) object).realmGet$caltazoEmail();
        if (realmGet$caltazoEmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.caltazoEmailIndex, rowIndex, realmGet$caltazoEmail, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.caltazoEmailIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.caltazoExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$caltazoExpiredTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastBackupTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$lastBackupTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$age(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recomlistVersionTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$recomlistVersionTime(), false);
        String realmGet$gender = ((SUserEntityRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.firstUsetageIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$firstUsetage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.validateIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$validate(), false);
        String realmGet$validateToken = ((SUserEntityRealmProxyInterface) object).realmGet$validateToken();
        if (realmGet$validateToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.validateTokenIndex, rowIndex, realmGet$validateToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.validateTokenIndex, rowIndex, false);
        }
        String realmGet$googleDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$googleDisplayName();
        if (realmGet$googleDisplayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleDisplayNameIndex, rowIndex, realmGet$googleDisplayName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.googleDisplayNameIndex, rowIndex, false);
        }
        String realmGet$googleToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleToken();
        if (realmGet$googleToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleTokenIndex, rowIndex, realmGet$googleToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.googleTokenIndex, rowIndex, false);
        }
        String realmGet$googleEmail = ((SUserEntityRealmProxyInterface) object).realmGet$googleEmail();
        if (realmGet$googleEmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleEmailIndex, rowIndex, realmGet$googleEmail, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.googleEmailIndex, rowIndex, false);
        }
        String realmGet$googleIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$googleIconUrl();
        if (realmGet$googleIconUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleIconUrlIndex, rowIndex, realmGet$googleIconUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.googleIconUrlIndex, rowIndex, false);
        }
        String realmGet$googleIdToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleIdToken();
        if (realmGet$googleIdToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleIdTokenIndex, rowIndex, realmGet$googleIdToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.googleIdTokenIndex, rowIndex, false);
        }
        String realmGet$googleRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$googleRefreshToken();
        if (realmGet$googleRefreshToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.googleRefreshTokenIndex, rowIndex, realmGet$googleRefreshToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.googleRefreshTokenIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.googleExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$googleExpiredTime(), false);
        String realmGet$facebookEmail = ((SUserEntityRealmProxyInterface) object).realmGet$facebookEmail();
        if (realmGet$facebookEmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.facebookEmailIndex, rowIndex, realmGet$facebookEmail, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.facebookEmailIndex, rowIndex, false);
        }
        String realmGet$facebookToken = ((SUserEntityRealmProxyInterface) object).realmGet$facebookToken();
        if (realmGet$facebookToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.facebookTokenIndex, rowIndex, realmGet$facebookToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.facebookTokenIndex, rowIndex, false);
        }
        String realmGet$facebookIconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$facebookIconUrl();
        if (realmGet$facebookIconUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.facebookIconUrlIndex, rowIndex, realmGet$facebookIconUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.facebookIconUrlIndex, rowIndex, false);
        }
        String realmGet$spotifyToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyToken();
        if (realmGet$spotifyToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyTokenIndex, rowIndex, realmGet$spotifyToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.spotifyTokenIndex, rowIndex, false);
        }
        String realmGet$kkboxToken = ((SUserEntityRealmProxyInterface) object).realmGet$kkboxToken();
        if (realmGet$kkboxToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.kkboxTokenIndex, rowIndex, realmGet$kkboxToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.kkboxTokenIndex, rowIndex, false);
        }
        String realmGet$spotifyRefreshToken = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyRefreshToken();
        if (realmGet$spotifyRefreshToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyRefreshTokenIndex, rowIndex, realmGet$spotifyRefreshToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.spotifyRefreshTokenIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.spotifyExpiredTimeIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyExpiredTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.spotifyPremiumIndex, rowIndex, ((SUserEntityRealmProxyInterface) object).realmGet$spotifyPremium(), false);
        String realmGet$spotifyMail = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyMail();
        if (realmGet$spotifyMail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyMailIndex, rowIndex, realmGet$spotifyMail, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.spotifyMailIndex, rowIndex, false);
        }
        String realmGet$spotifyDisplayName = ((SUserEntityRealmProxyInterface) object).realmGet$spotifyDisplayName();
        if (realmGet$spotifyDisplayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.spotifyDisplayNameIndex, rowIndex, realmGet$spotifyDisplayName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.spotifyDisplayNameIndex, rowIndex, false);
        }
        String realmGet$phoneNumber = ((SUserEntityRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, false);
        }
        String realmGet$displayName = ((SUserEntityRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$iconUrl = ((SUserEntityRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged SUserEntity holding realmObject's values. currentDepth is compared with
   * maxDepth to limit the copy, and cache keeps one copy per source along with the smallest depth
   * it was reached at. Example: maxDepth 2 with currentDepth 3 returns null. A copy cached at
   * depth 1 is returned unchanged for a request at depth 2, but a request at depth 0 refills it
   * and lowers minDepth to 0.
   */
  public static SUserEntity createDetachedCopy(SUserEntity realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source, or one past the depth limit, gives null rather than a copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    SUserEntity unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    // First visit: a new object is cached with the current depth before its fields are set.
    if (cachedObject == null) {
      unmanagedObject = new SUserEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy made at the same or a shallower depth is already complete enough, so it is
      // returned without being refilled.
      if (currentDepth >= cachedObject.minDepth){
        return (SUserEntity) cachedObject.object;
      }
      unmanagedObject = (SUserEntity) cachedObject.object;
      // Reached at a shallower depth than before: the existing copy is refilled below and its
      // minDepth lowered, so later deeper requests return it.
      cachedObject.minDepth = currentDepth;
    }
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$uuid(((SUserEntityRealmProxyInterface) realmObject).realmGet$uuid());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$caltazoToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$caltazoToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$caltazoEmail(((SUserEntityRealmProxyInterface) realmObject).realmGet$caltazoEmail());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$caltazoExpiredTime(((SUserEntityRealmProxyInterface) realmObject).realmGet$caltazoExpiredTime());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$lastBackupTime(((SUserEntityRealmProxyInterface) realmObject).realmGet$lastBackupTime());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$age(((SUserEntityRealmProxyInterface) realmObject).realmGet$age());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$recomlistVersionTime(((SUserEntityRealmProxyInterface) realmObject).realmGet$recomlistVersionTime());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$gender(((SUserEntityRealmProxyInterface) realmObject).realmGet$gender());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$firstUsetage(((SUserEntityRealmProxyInterface) realmObject).realmGet$firstUsetage());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$validate(((SUserEntityRealmProxyInterface) realmObject).realmGet$validate());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$validateToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$validateToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleDisplayName(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleDisplayName());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleEmail(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleEmail());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleIconUrl(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleIconUrl());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleIdToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleIdToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleRefreshToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleRefreshToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$googleExpiredTime(((SUserEntityRealmProxyInterface) realmObject).realmGet$googleExpiredTime());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$facebookEmail(((SUserEntityRealmProxyInterface) realmObject).realmGet$facebookEmail());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$facebookToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$facebookToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$facebookIconUrl(((SUserEntityRealmProxyInterface) realmObject).realmGet$facebookIconUrl());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$spotifyToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$spotifyToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$kkboxToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$kkboxToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$spotifyRefreshToken(((SUserEntityRealmProxyInterface) realmObject).realmGet$spotifyRefreshToken());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$spotifyExpiredTime(((SUserEntityRealmProxyInterface) realmObject).realmGet$spotifyExpiredTime());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$spotifyPremium(((SUserEntityRealmProxyInterface) realmObject).realmGet$spotifyPremium());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$spotifyMail(((SUserEntityRealmProxyInterface) realmObject).realmGet$spotifyMail());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$spotifyDisplayName(((SUserEntityRealmProxyInterface) realmObject).realmGet$spotifyDisplayName());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((SUserEntityRealmProxyInterface) realmObject).realmGet$phoneNumber());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$displayName(((SUserEntityRealmProxyInterface) realmObject).realmGet$displayName());
    ((SUserEntityRealmProxyInterface) unmanagedObject).realmSet$iconUrl(((SUserEntityRealmProxyInterface) realmObject).realmGet$iconUrl());
    // Every field, the key included, is set through the unmanaged object's own setters.
    return unmanagedObject;
  }

  /**
   * Overwrites the 30 non-key fields of realmObject with newObject's values through the proxy
   * setters, nulls included, and returns realmObject. uuid is left alone: in copyOrUpdate both
   * objects carry the same key, and the key setter would throw on a built proxy.
   */
  public static SUserEntity update(Realm realm, SUserEntity realmObject, SUserEntity newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$caltazoToken(((SUserEntityRealmProxyInterface) newObject).realmGet$caltazoToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$caltazoEmail(((SUserEntityRealmProxyInterface) newObject).realmGet$caltazoEmail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$caltazoExpiredTime(((SUserEntityRealmProxyInterface) newObject).realmGet$caltazoExpiredTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$lastBackupTime(((SUserEntityRealmProxyInterface) newObject).realmGet$lastBackupTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$age(((SUserEntityRealmProxyInterface) newObject).realmGet$age());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$recomlistVersionTime(((SUserEntityRealmProxyInterface) newObject).realmGet$recomlistVersionTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$gender(((SUserEntityRealmProxyInterface) newObject).realmGet$gender());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$firstUsetage(((SUserEntityRealmProxyInterface) newObject).realmGet$firstUsetage());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$validate(((SUserEntityRealmProxyInterface) newObject).realmGet$validate());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$validateToken(((SUserEntityRealmProxyInterface) newObject).realmGet$validateToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleDisplayName(((SUserEntityRealmProxyInterface) newObject).realmGet$googleDisplayName());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleToken(((SUserEntityRealmProxyInterface) newObject).realmGet$googleToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleEmail(((SUserEntityRealmProxyInterface) newObject).realmGet$googleEmail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleIconUrl(((SUserEntityRealmProxyInterface) newObject).realmGet$googleIconUrl());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleIdToken(((SUserEntityRealmProxyInterface) newObject).realmGet$googleIdToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleRefreshToken(((SUserEntityRealmProxyInterface) newObject).realmGet$googleRefreshToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$googleExpiredTime(((SUserEntityRealmProxyInterface) newObject).realmGet$googleExpiredTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$facebookEmail(((SUserEntityRealmProxyInterface) newObject).realmGet$facebookEmail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$facebookToken(((SUserEntityRealmProxyInterface) newObject).realmGet$facebookToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$facebookIconUrl(((SUserEntityRealmProxyInterface) newObject).realmGet$facebookIconUrl());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyToken(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$kkboxToken(((SUserEntityRealmProxyInterface) newObject).realmGet$kkboxToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyRefreshToken(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyRefreshToken());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyExpiredTime(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyExpiredTime());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyPremium(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyPremium());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyMail(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyMail());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$spotifyDisplayName(((SUserEntityRealmProxyInterface) newObject).realmGet$spotifyDisplayName());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$phoneNumber(((SUserEntityRealmProxyInterface) newObject).realmGet$phoneNumber());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$displayName(((SUserEntityRealmProxyInterface) newObject).realmGet$displayName());
    ((SUserEntityRealmProxyInterface) realmObject).realmSet$iconUrl(((SUserEntityRealmProxyInterface) newObject).realmGet$iconUrl());
    // The same instance that was passed in, now holding newObject's values.
    return realmObject;
  }

  /**
   * Lists all 31 fields in column order, each inside braces.
   */
  @Override
  public String toString() {
    // An invalid object gives the fixed text "Invalid object" without calling any getter.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces, for example, "SUserEntity =
    // proxy[{uuid:abc},{caltazoToken:null},...,{iconUrl:null}]". Null strings print as the word
    // null, and every field is read through its getter.
    StringBuilder stringBuilder = new StringBuilder("SUserEntity = proxy[");
    // The key is printed first, followed by the other fields in the same order as FIELD_NAMES.
    stringBuilder.append("{uuid:");
    stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{caltazoToken:");
    stringBuilder.append(realmGet$caltazoToken() != null ? realmGet$caltazoToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{caltazoEmail:");
    stringBuilder.append(realmGet$caltazoEmail() != null ? realmGet$caltazoEmail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{caltazoExpiredTime:");
    // Primitive values are appended directly; only string fields need the null guard.
    stringBuilder.append(realmGet$caltazoExpiredTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastBackupTime:");
    stringBuilder.append(realmGet$lastBackupTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{age:");
    stringBuilder.append(realmGet$age());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recomlistVersionTime:");
    stringBuilder.append(realmGet$recomlistVersionTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gender:");
    stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{firstUsetage:");
    stringBuilder.append(realmGet$firstUsetage());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{validate:");
    stringBuilder.append(realmGet$validate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{validateToken:");
    stringBuilder.append(realmGet$validateToken() != null ? realmGet$validateToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleDisplayName:");
    stringBuilder.append(realmGet$googleDisplayName() != null ? realmGet$googleDisplayName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleToken:");
    stringBuilder.append(realmGet$googleToken() != null ? realmGet$googleToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleEmail:");
    stringBuilder.append(realmGet$googleEmail() != null ? realmGet$googleEmail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleIconUrl:");
    stringBuilder.append(realmGet$googleIconUrl() != null ? realmGet$googleIconUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleIdToken:");
    stringBuilder.append(realmGet$googleIdToken() != null ? realmGet$googleIdToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleRefreshToken:");
    stringBuilder.append(realmGet$googleRefreshToken() != null ? realmGet$googleRefreshToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{googleExpiredTime:");
    stringBuilder.append(realmGet$googleExpiredTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{facebookEmail:");
    stringBuilder.append(realmGet$facebookEmail() != null ? realmGet$facebookEmail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{facebookToken:");
    stringBuilder.append(realmGet$facebookToken() != null ? realmGet$facebookToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{facebookIconUrl:");
    stringBuilder.append(realmGet$facebookIconUrl() != null ? realmGet$facebookIconUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotifyToken:");
    stringBuilder.append(realmGet$spotifyToken() != null ? realmGet$spotifyToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{kkboxToken:");
    stringBuilder.append(realmGet$kkboxToken() != null ? realmGet$kkboxToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotifyRefreshToken:");
    stringBuilder.append(realmGet$spotifyRefreshToken() != null ? realmGet$spotifyRefreshToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotifyExpiredTime:");
    stringBuilder.append(realmGet$spotifyExpiredTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotifyPremium:");
    stringBuilder.append(realmGet$spotifyPremium());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotifyMail:");
    stringBuilder.append(realmGet$spotifyMail() != null ? realmGet$spotifyMail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotifyDisplayName:");
    stringBuilder.append(realmGet$spotifyDisplayName() != null ? realmGet$spotifyDisplayName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phoneNumber:");
    stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{displayName:");
    stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{iconUrl:");
    stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
    stringBuilder.append("}");
    // The closing bracket ends the list after iconUrl, without a trailing comma.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes this proxy's state to code that handles it as a RealmObjectProxy, such as the static
   * helpers that compare Realm paths and read row indices.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Derived from the Realm path, the table name and the row index, the same three values equals
   * compares, so equal proxies always hash alike. Field values play no part, so changing a field
   * does not change the hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts at 17 and folds in each part with multiplier 31: result = 31 * (31 * (31 * 17 +
    // pathHash) + tableHash) + rowPart.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int. Example: for row index 2^32 + 3, rowIndex >>> 32 is
    // 1, (2^32 + 3) ^ 1 is 2^32 + 2, and the int cast keeps 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row index of the same table in a Realm at
   * the same path, not when their field values match. The getClass test means an unmanaged
   * SUserEntity never equals a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SUserEntityRealmProxy aSUserEntity = (SUserEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aSUserEntity.proxyState.getRealm$realm().getPath();
    // Null-tolerant comparison of paths: two null paths count as equal, and one null path against
    // a non-null one does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aSUserEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Compared last, after the path and table checks have passed.
    if (proxyState.getRow$realm().getIndex() != aSUserEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
