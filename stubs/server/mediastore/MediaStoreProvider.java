package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the phone's MediaStore audio provider (authority "media"), which Robolectric lacks:
 * the audio rows a run or test inserts are the phone's music. It serves what the app reads, from
 * one SQLite table of audio rows: external audio media (query, insert, delete, and a row's file
 * opened from its _data), the albums and the genres they make up, and each genre's members. Register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int MEDIA = 1;
    private static final int MEDIA_ID = 2;
    private static final int ALBUMS = 3;
    private static final int GENRES = 4;
    private static final int GENRE_MEMBERS = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media", MEDIA);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media/#", MEDIA_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/albums", ALBUMS);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/genres", GENRES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/genres/#/members", GENRE_MEMBERS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                        + " duration INTEGER, album TEXT, artist TEXT, album_art TEXT, mime_type TEXT, genre TEXT,"
                        + " is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0)");
                db.execSQL("CREATE VIEW albums AS SELECT MIN(_id) AS _id, album, artist, MAX(album_art) AS album_art"
                        + " FROM audio GROUP BY album, artist");
                db.execSQL("CREATE VIEW genres AS SELECT MIN(_id) AS _id, genre AS name FROM audio"
                        + " WHERE genre IS NOT NULL GROUP BY genre");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = "audio";
        switch (MATCHER.match(uri)) {
            case MEDIA:
                break;
            case MEDIA_ID:
                selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            case ALBUMS:
                table = "albums";
                break;
            case GENRES:
                table = "genres";
                break;
            case GENRE_MEMBERS:
                selection = DatabaseUtils.concatenateWhere(selection, "genre = (SELECT name FROM genres WHERE _id = CAST(? AS INTEGER))");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                        new String[]{uri.getPathSegments().get(3)});
                break;
            default:
                return null;
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != MEDIA) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        Uri row = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insert("audio", null, values));
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) == MEDIA_ID) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        } else if (MATCHER.match(uri) != MEDIA) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        int count = db.delete("audio", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not served by the MediaStore stand-in: " + uri);
    }

    /** Opens the file of an audio row (its _data). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) == MEDIA_ID) {
            try (Cursor row = db.query("audio", new String[]{"_data"}, "_id = ?", new String[]{uri.getLastPathSegment()},
                    null, null, null)) {
                if (row.moveToFirst() && row.getString(0) != null) {
                    return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
                }
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
