/*
 * Persists named string records in the "files" table of the "app" SQLite database, passing each
 * record's data through ValueCodec on write and read. The static helpers do the row work
 * (writeRecord, readString, readJson), and the instance methods build on them to keep per-key
 * configs under "user." plus the key and a shared one under "user_common", falling back to an
 * empty JSONObject on any read failure. cachedList, loaded at construction, lets matchesCarModel
 * turn a model name into the numeric id that apps list.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import priveno.service.LinkCore;
import priveno.service.internal.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractDataStore {
    public final LinkCore linkCore;
    /**
     * Filled once by loadList in the constructor; a model's position in this array is its numeric
     * id.
     */
    public JSONArray cachedList;
    public Context context;
    public SQLiteOpenHelper dbHelper;

    public AbstractDataStore(LinkCore linkCore) {
        this.context = linkCore.appContext;
        this.linkCore = linkCore;
        this.dbHelper = new AppDatabaseHelper(this, this.context, "app");
        // The helper already exists here, so loadList may read the database; loadList runs before
        // a subclass constructor body has set that subclass's own fields.
        this.cachedList = loadList();
    }

    /**
     * @return the index of {@code val} in {@code array}, or -1 if it is not there
     */
    public static int indexOfString(JSONArray array, String val) {
        try {
            for (int i = 0; i < array.length(); i++) {
                // val must be non-null; a JSONException stops the scan and yields -1 even if a
                // later entry would match.
                if (val.equals(array.getString(i))) {
                    return i;
                }
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return -1;
    }

    public static JSONObject readJson(SQLiteDatabase database, String name) throws JSONException {
        String data = readString(database, name);
        if (data == null) {
            // A missing record surfaces as an exception, which the config loaders turn into an
            // empty object.
            throw new NullPointerException("not exist");
        } else {
            return new JSONObject(data);
        }
    }

    public static void writeRecord(SQLiteDatabase database, String name, String version, String data) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("data", ValueCodec.encode(data));
        values.put("version", version);
        values.put("time", System.currentTimeMillis());
        // INSERT OR REPLACE: a row that conflicts on the table's unique constraint is overwritten,
        // otherwise a new row is added.
        database.replace("files", null, values);
    }

    public static boolean containsInt(int value, JSONArray array) {
        try {
            for (int i = 0; i < array.length(); ++i) {
                // An entry that is not an int ends the scan with false, even if a later entry
                // would match.
                if (value == array.getInt(i)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }

        return false;
    }

    public static String readString(SQLiteDatabase database, String name) {
        Cursor cursor = database.query("files", new String[]{"data"}, "name=?", new String[]{name}, null, null, null);

        String result;
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            result = ValueCodec.decode(cursor.getBlob(0));
        } catch (Exception e) {
            Logger2.logException(e);
            // A decode failure is logged and reported as null, the same as a missing record;
            // finally still closes the cursor.
            return null;
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * @return list of car model names; an entry's index is the model id used in an app's "carModel" array
     */
    public abstract JSONArray loadList();

    public final JSONObject loadUserConfig(String key) {
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return readJson(database, "user." + key);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public final void saveUserConfig(String key, JSONObject config) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        writeRecord(database, "user." + key, "", config.toString());
    }

    public final void saveCommonConfig(JSONObject config) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        writeRecord(database, "user_common", "", config.toString());
    }

    public final JSONObject loadCommonConfig() {
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return readJson(database, "user_common");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Check whether the car model is supported by the app
     * @param carModel The car model
     * @param app The app's settings
     * @return True if support
     */
    public final boolean matchesCarModel(String carModel, JSONObject app) {
        if (app == null) {
            return false;
        }
        int model = indexOfString(cachedList, carModel);
        try {
            // An empty carModel array matches every model, while a missing one throws and gives
            // false. Example: cachedList ["A","B"] and carModel "B" give id 1, so [1] matches and
            // [0] does not; a name not in the list gives -1.
            return app.getJSONArray("carModel").length() > 0 ? containsInt(model, app.getJSONArray("carModel")) : true;
        } catch (JSONException e) {
            Logger2.logException(e);
            return false;
        }
    }
}
