/*
 * Reads the device MediaStore audio tables and turns them into MusicEntity objects for the local
 * platform. queryMusic builds entities from media rows, while queryAlbums and queryTitleGenres
 * build lookup tables keyed by String.hashCode of artist plus album and of the title. getAllMusic
 * and getAllMusicEntity join these and fill in art URI, genre ordinal and JSON genre names,
 * returning either a map keyed by source ID or a list. Because lookups go through hash codes,
 * different strings with equal hashes, and different tracks with the same title, share entries. In
 * the two top-level methods an exception is logged and sent to Crashlytics rather than thrown.
 */
package com.dalranix.audioplayer.model.localsync;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SMusicProvider {

    /**
     * Projection for queryMusic; the reading code finds columns by name, so the order of this
     * array is not relied on.
     */
    public static final String[] mediaColumns = new String[]{
            MediaStore.Audio.AudioColumns._ID,                 //0
            MediaStore.Audio.AudioColumns.TITLE,               //1
            MediaStore.Audio.AudioColumns.DURATION,            //2
            MediaStore.Audio.AudioColumns.ALBUM,               //3
            MediaStore.Audio.AudioColumns.ARTIST,              //4
            MediaStore.Audio.AudioColumns.MIME_TYPE,           //5
    };

    /**
     * Only the DATA value of the first row that the resolver returns for the URI is read, and the
     * cursor is closed on every path.
     */
    public static String getMusicPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Audio.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static Map<String, MusicEntity> getAllMusic(Context context) {
        try {
            // The selection drops ringtones, notifications and alarms. A maxCount of -1 means no
            // limit because counter starts at 1 and never equals 0.
            List<MusicEntity> entities = queryMusic(context,
                    MediaStore.Audio.Media.IS_RINGTONE + " =0 AND " + MediaStore.Audio.Media.IS_NOTIFICATION + "=0 AND "
                            + MediaStore.Audio.Media.IS_ALARM + "=0", null, -1);
            SparseArray<Album> albums = queryAlbums(context);
            SparseArray<List<String>> titleGenres = queryTitleGenres(context);
            return buildMusicMap(entities, albums, titleGenres);
        } catch (Exception e) {
            Log.w(SMusicProvider.class.getSimpleName(), "Query Music proivder failed " + e);
            Crashlytics.logException(new Exception("Query Music proivder failed", e));
        }
        // On any failure the caller gets an empty map instead of an exception.
        return new HashMap<>();
    }

    public static List<MusicEntity> getAllMusicEntity(Context context) {
        List<MusicEntity> entities = new ArrayList<>();
        try {
            entities = queryMusic(context,
                    MediaStore.Audio.Media.IS_RINGTONE + " =0 AND " + MediaStore.Audio.Media.IS_NOTIFICATION + "=0 AND "
                            + MediaStore.Audio.Media.IS_ALARM + "=0", null, -1);
            SparseArray<Album> albums = queryAlbums(context);
            SparseArray<List<String>> titleGenres = queryTitleGenres(context);
            // Entities are changed in place; the list keeps its query order.
            for (int i = entities.size() - 1; i >= 0; i--) {
                MusicEntity entity = entities.get(i);
                Album album = albums.get((entity.getArtist() + entity.getAlbum()).hashCode());
                List<String> genres = titleGenres.get(entity.getTitle().hashCode());
                if (album == null) {
                    album = new Album();
                }
                // A title with no genre rows gets DISABLE. The ordinal is what gets stored, so
                // reordering TGenresAttribute constants changes the meaning of saved values.
                TGenresAttribute attribute = genres == null ? TGenresAttribute.DISABLE : TGenresAttribute.determineAttribute(genres.toArray(new String[genres.size()]));
                entity.setArtUri(TextUtils.isEmpty(album.artUrl) ? "" : album.artUrl);
                entity.setGenre(attribute.ordinal());
                // For a title with no genres, genres is null and Gson writes the text "null".
                entity.setRawData(new Gson().toJson(genres));
            }
            return entities;
        } catch (Exception e) {
            Log.w(SMusicProvider.class.getSimpleName(), "Query Music proivder failed " + e);
            Crashlytics.logException(new Exception("Query Music proivder failed", e));
        }
        // After a failure partway through, the list is returned as far as it got, possibly with
        // only some entities enriched.
        return entities;
    }

    /**
     * Keys are hash codes of artist concatenated with album title, with no separator. For example,
     * artist "AB" with album "C" and artist "A" with album "BC" both hash "ABC", so the later row
     * overwrites the earlier one. A null artist becomes the text "null".
     */
    public static SparseArray<Album> queryAlbums(Context context) {
        Cursor cursor = null;
        String[] albumCols = {MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.ALBUM};
        SparseArray<Album> albums;
        try {
            cursor = context.getContentResolver()
                    .query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumCols, null, null, null);
            albums = new SparseArray<>();
            // A null cursor yields an empty table, so every entity falls back to an empty art URI.
            if (cursor == null) {
                return albums;
            }
            while (cursor.moveToNext()) {
                Album album = new Album();
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
                album.artUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
                album.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                albums.put((artist + album.title).hashCode(), album);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return albums;
    }

    /**
     * maxCount caps the rows read. With 3, counter hits 4 on the fourth row and breaks, leaving 3
     * entities. With 0, it breaks on the first row. Any negative value never matches, so there is
     * no limit.
     */
    public static List<MusicEntity> queryMusic(Context context, String selection, String[] selectionArgs, int maxCount) {
        List<MusicEntity> entities = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    mediaColumns,
                    selection,
                    selectionArgs,
                    null);
            if (cursor == null) {
                return entities;
            }

            int counter = 0;
            while (cursor.moveToNext()) {
                counter++;
                if (counter == (maxCount + 1)) {
                    break;
                }
                MusicEntity entity = new MusicEntity();
                // The source ID is the content URI of the row, the external audio URI with the _ID
                // appended; buildMusicMap uses it as the map key.
                String source = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID))).toString();
                entity.setSourceId(source);
                entity.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
                entity.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
                entity.setAlbum(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)));
                entity.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                // The provider's "<unknown>" artist is stored as empty. The join key built from
                // entity.getArtist() then differs from the one queryAlbums builds from the raw
                // album-table artist.
                if (artist.equals("<unknown>")) {
                    artist = "";
                }
                entity.setArtist(artist);
                // Every entity from this query is tagged as the LOCAL platform.
                entity.setPlatform(TMusicPlatform.LOCAL.getValue());
                entities.add(entity);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entities;
    }

    /**
     * Maps each genre ID to its name. A null cursor gives an empty map, and the try-with-resources
     * block closes the cursor when it is not null.
     */
    public static Map<Integer, String> queryGenres(Context context) {
        String[] genreCols = {MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME};
        Map<Integer, String> genres = new HashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genreCols, null, null, null);
        if (cursor != null) {
            try (Cursor c = cursor) {
                while (c.moveToNext()) {
                    genres.put(c.getInt(c.getColumnIndex(MediaStore.Audio.Genres._ID)), c.getString(c.getColumnIndex(MediaStore.Audio.Genres.NAME)));
                }
            }
        }
        return genres;
    }

    /**
     * Maps the hash code of each track title to the names of the genres it belongs to.
     */
    public static SparseArray<List<String>> queryTitleGenres(Context context) {
        // Runs one member query per genre, so the cost grows with the number of genres.
        Map<Integer, String> genres = queryGenres(context);
        String[] genreCols = {MediaStore.Audio.Media.TITLE};
        SparseArray<List<String>> titleGenres = new SparseArray<>();
        for (Integer genreId : genres.keySet()) {
            try (Cursor genreCursor = context.getContentResolver()
                    .query(MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                            genreCols, null, null, null, null)) {
                if (genreCursor != null) {
                    while (genreCursor.moveToNext()) {
                        String title = genreCursor.getString(genreCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        // A track in two genres collects both names. Two tracks with the same
                        // title share one list, and a title listed twice in the same genre gets
                        // the name twice.
                        List<String> values = titleGenres.get(title.hashCode());
                        if (values == null) {
                            values = new ArrayList<>();
                            titleGenres.put(title.hashCode(), values);
                        }
                        values.add(genres.get(genreId));
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return titleGenres;
    }

    public static Map<String, MusicEntity> buildMusicMap(List<MusicEntity> entities,
                                                         SparseArray<Album> albums, SparseArray<List<String>> titleGenres) {
        // A TreeMap orders by the source URI string, not numerically. For example, ".../10" sorts
        // before ".../9".
        Map<String, MusicEntity> entityMap = new TreeMap<>();
        // The list is walked backwards. If two entities share a source ID, the one earlier in the
        // list is put last and wins.
        for (int i = entities.size() - 1; i >= 0; i--) {
            MusicEntity entity = entities.get(i);
            Album album = albums.get((entity.getArtist() + entity.getAlbum()).hashCode());
            List<String> genres = titleGenres.get(entity.getTitle().hashCode());
            // A track with no album match gets an empty Album, so its art URI becomes "".
            if (album == null) {
                album = new Album();
            }

            TGenresAttribute attribute = genres == null ? TGenresAttribute.DISABLE : TGenresAttribute.determineAttribute(genres.toArray(new String[genres.size()]));
            entity.setArtUri(TextUtils.isEmpty(album.artUrl) ? "" : album.artUrl);
            entity.setGenre(attribute.ordinal());
            entity.setRawData(new Gson().toJson(genres));
            entityMap.put(entity.getSourceId(), entity);
        }
        return entityMap;
    }

    /**
     * Holds one album row. artUrl can be null when the provider has no art, and callers map null
     * or empty to "".
     */
    public static class Album {
        public String artUrl;
        public String title;
    }

}
