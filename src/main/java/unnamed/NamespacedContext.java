/*
 * Context wrapper that keeps one namespace's storage apart from others sharing the base context.
 * File directories and database paths gain a subdirectory under the base location, while
 * shared-preference names gain a "namespace:" prefix. Both openOrCreateDatabase overloads route
 * through the overridden getDatabasePath, so databases land in the same subdirectory.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build.VERSION_CODES;

import java.io.File;

/**
 * A special context wrapper for keeping things namespaced when storing preferences/creating databases/etc.
 */
public class NamespacedContext extends ContextWrapper {

  public final String namespace;
  public final String subDirectory;

  public NamespacedContext(Context baseContext, String namespace, String subDirectory) {
    super(baseContext);
    this.namespace = namespace;
    this.subDirectory = subDirectory;
  }

  @Override
  public File getCacheDir() {
    // The subdirectory is not created here; of the path methods, only getDatabasePath calls
    // mkdirs.
    return new File(super.getCacheDir(), subDirectory);
  }

  @Override
  public File getDatabasePath(String name) {
    // Uses the parent of the base path for this name, so a base of databases/app.db becomes
    // databases, then the subdirectory, then app.db.
    File dir = new File(super.getDatabasePath(name).getParentFile(), subDirectory);
    // The mkdirs result is ignored; the directory has to exist before SQLite can create the file
    // in it.
    dir.mkdirs();
    return new File(dir, name);
  }

  @TargetApi(VERSION_CODES.FROYO)
  @Override
  public File getExternalCacheDir() { // getExternalCacheDir() added in API 8.
    // If the base returns null, File's constructor treats the parent as absent and yields a
    // relative path named just subDirectory.
    return new File(super.getExternalCacheDir(), subDirectory);
  }

  @TargetApi(VERSION_CODES.FROYO)
  @Override
  public File getExternalFilesDir(String type) { // getExternalFilesDir() added in API 8.
    return new File(super.getExternalFilesDir(type), subDirectory);
  }

  @Override
  public File getFilesDir() {
    return new File(super.getFilesDir(), subDirectory);
  }

  @Override
  public SharedPreferences getSharedPreferences(String name, int mode) {
    // For example, namespace "user" and name "settings" give the preference file name
    // "user:settings".
    return super.getSharedPreferences(namespace + ":" + name, mode);
  }

  @Override
  public SQLiteDatabase openOrCreateDatabase(
      String name, int mode, SQLiteDatabase.CursorFactory factory) {
    // The mode argument is not passed on; the database is opened or created at the namespaced
    // path.
    return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
  }

  @TargetApi(VERSION_CODES.HONEYCOMB)
  @Override
  public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
      DatabaseErrorHandler errorHandler) {
    return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
  }

}
