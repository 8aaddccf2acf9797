package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The link's data store: table "files", one record per name.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {
    public final AbstractDataStore store;

    public AppDatabaseHelper(AbstractDataStore store, Context context, String name) {
        super(context, name, null, 1);
        this.store = store;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE files (name TEXT PRIMARY KEY, data BLOB, version TEXT, time INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS files");
        onCreate(db);
    }
}
