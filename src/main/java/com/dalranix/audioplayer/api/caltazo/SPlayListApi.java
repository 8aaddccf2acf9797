/*
 * Converts playlists between JSON and folder or track objects, and moves them to and from backend
 * storage. Decoding reads a root object whose folder array, or music array, is turned into folders
 * and tracks through the shared music-entity Gson. Encoding writes the same keys back, so folders
 * saved through updateFolder use the layout decodeFolders reads. The get methods start an
 * asynchronous backend GET that wraps the caller's callbacks in adapters; the update methods
 * encode first and then start a file POST. JSON errors that are caught here yield empty lists or
 * an empty string.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.SBackendRequest;
import com.dalranix.audioplayer.api.base.IErrorCallback;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.SMusicEntityList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackendCallbackAdapter;
import unnamed.PlayListCallbackAdapter;

public class SPlayListApi {

    /**
     * @param jsonString : json content
     */
    public static List parseTracks(String jsonString) {
        return decodeTracks(jsonString);
    }

    /**
     * Untyped alias of decodeFolders; its elements are SFolder objects.
     */
    public static List parseFolders(String jsonString) {
        return  decodeFolders(jsonString);
    }


    /**
     * Builds one folder for each element of the root's folder array, copying eight entity fields
     * and then the folder's tracks. Missing scalar fields fall back to 0 or an empty string
     * through opt*, and a missing folder array gives an empty list. An element without a music key
     * makes getString throw, and the catch then returns an empty list, discarding the folders
     * already built.
     */
    public static List<SFolder> decodeFolders(String jsonString) {
        try {
            Gson MusicEntitySerializer = SAPI.getMusicEntitySerializer();

            List<SFolder> sFolders = new ArrayList<>();
            List<MusicEntity> tempMusicEntities;
            FolderEntity tempFolderEntity;
            JSONObject tempJsonObject;
            SFolder tempFolder;

            JSONArray folderArray = new JSONObject(jsonString).optJSONArray("folder");
            if (folderArray != null) {
                for (int i = 0; i < folderArray.length(); i++) {
                    tempFolderEntity = new FolderEntity();
                    tempJsonObject = (JSONObject) folderArray.get(i);

                    tempFolderEntity.setId(tempJsonObject.optInt("id"));
                    tempFolderEntity.setTitle(tempJsonObject.optString("Title"));
                    tempFolderEntity.setArtUrl(tempJsonObject.optString("ArtUrl"));
                    tempFolderEntity.setPlayMode(tempJsonObject.optInt("PlayMode"));
                    tempFolderEntity.setAttribute(tempJsonObject.optInt("Attribute"));
                    tempFolderEntity.setPath(tempJsonObject.optString("Path"));
                    tempFolderEntity.setListId(tempJsonObject.optString("ListId"));
                    tempFolderEntity.setCreator(tempJsonObject.optString("Creator"));

                    tempFolder = SAPI.generateSFolder(tempFolderEntity);

                    // The music value is read as text and parsed as a track-entity list; a null
                    // result leaves the folder without tracks, but it is still added.
                    tempMusicEntities = MusicEntitySerializer.fromJson(tempJsonObject.getString("music"),SMusicEntityList.class);

                    if (tempMusicEntities != null) {
                        ArrayList<STrack> tracks = new ArrayList<STrack>();
                        for (int k = 0; k < tempMusicEntities.size(); k++) {
                            tracks.add(SAPI.generateTrack(tempMusicEntities.get(k)));
                        }

                        tempFolder.addAll(tracks);
                    }

                    sFolders.add(tempFolder);
                }
            }
            return sFolders;
        } catch (JSONException | JsonSyntaxException e) {
            // Both org.json and Gson syntax errors are recorded in Crashlytics and turned into an
            // empty list, never null.
            Crashlytics.logException(e);
            return new ArrayList<>();
        }
    }

    /**
     * Only org.json errors in the root object are caught here, logged together with the whole
     * input; whenever the music parse leaves the list null, an empty list is returned.
     */
    public static List<STrack> decodeTracks(String jsonString) {
        Gson MusicEntitySerializer = SAPI.getMusicEntitySerializer();

        List<MusicEntity> musicEntities = null;
        try {
            JSONObject conentJsonObject = new JSONObject(jsonString);
            musicEntities = MusicEntitySerializer.fromJson(conentJsonObject.optString("music"), SMusicEntityList.class);

        } catch (JSONException e) {
            Log.e("decodeJsonForSTrack", e.toString() + " " + jsonString);
            e.printStackTrace();
        }

        if (musicEntities != null) {
            ArrayList<STrack> sTracks = new ArrayList<STrack>();
            for (int m = 0; m < musicEntities.size(); m++) {
                sTracks.add(SAPI.generateTrack(musicEntities.get(m)));
            }
            return sTracks;
        }

        return new ArrayList<>();
    }

    /**
     * @param errorCallback     : the callback of error request
     */
    public static void getFolder(final String storageURL,
                                 final String accessToken,
                                 final IFetchCallback<List<SFolder>> cb,
                                 @Nullable IErrorCallback errorCallback) {
        // Starts an asynchronous GET of the stored JSON with the access token; the adapter
        // receives both callbacks, and errorCallback may be null.
        new SBackendRequest.GetTask(storageURL, accessToken, new PlayListCallbackAdapter(cb, errorCallback)).execute();
    }

    public static void getFolder(final String storageURL,
                                 final String accessToken,
                                 final IFetchCallback<List<SFolder>> cb) {
        // Overload without an error callback.
        getFolder(storageURL, accessToken, cb, null);
    }

    /**
     * @param errorCallback     : the callback of error request
     */
    public static void getSTrack(final String storageURL,
                                 final String accessToken,
                                 final IFetchCallback<List<STrack>> cb,
                                 @Nullable IErrorCallback errorCallback) {
        // Same GET as getFolder, but the result goes through the track adapter to a List<STrack>
        // callback.
        new SBackendRequest.GetTask(storageURL, accessToken, new BackendCallbackAdapter(cb, errorCallback)).execute();
    }

    public static void getSTrack(final String storageURL,
                                 final String accessToken,
                                 final IFetchCallback<List<STrack>> cb) {
        getSTrack(storageURL, accessToken, cb, null);
    }

    /**
     * @param storageURL        : 上傳Json的URL
     */
    public static void updateFolder(Context context,
                                    String storageURL,
                                    String accessToken,
                                    List<SFolder> playlist,
                                    SBackendRequest.IBackendRequestCallback<String> listener) {
        // Encoding happens before the task starts, so if encodeFolders fails, the empty string it
        // returns is what gets posted.
        String playlistsJson = encodeFolders(playlist);
        new SBackendRequest.PostFileTask(context, storageURL, accessToken, playlistsJson, listener).execute();
    }

    public static void updateSTrack(Context context,
                                    String storageURL,
                                    String accessToken,
                                    List<STrack> sTracks,
                                    SBackendRequest.IBackendRequestCallback<String> listener) {
        String temp = encodeTracks(sTracks);
        new SBackendRequest.PostFileTask(context, storageURL, accessToken, temp, listener).execute();
    }

    /**
     * Writes a root object {"folder": [...]}; each folder has the eight keys decodeFolders reads,
     * plus a music array of its track entities.
     */
    public static String encodeFolders(List<SFolder> folders) {
        Gson MusicEntitySerializer = SAPI.getMusicEntitySerializer();

        JSONArray jsonArray = new JSONArray();
        try {
            for (SFolder folder : folders) {
                JSONObject tempFolder = new JSONObject();
                tempFolder.put("id", folder.folderEntity.getId());
                tempFolder.put("Title", folder.folderEntity.getTitle());
                tempFolder.put("ArtUrl", folder.folderEntity.getArtUrl());
                tempFolder.put("PlayMode", folder.folderEntity.getPlayMode());
                tempFolder.put("Attribute", folder.folderEntity.getAttribute());
                tempFolder.put("Path", folder.folderEntity.getPath());
                tempFolder.put("ListId", folder.folderEntity.getListId());
                tempFolder.put("Creator", folder.folderEntity.getCreator());

                List<MusicEntity> musicEntities = new ArrayList<>();
                for (STrack sTrack : folder) {
                    musicEntities.add(sTrack.m_trackEntity.m_musicEntity);
                }

                // Gson output is re-parsed into a JSONArray so the music field nests as an array
                // rather than as a quoted string.
                tempFolder.put("music", new JSONArray(MusicEntitySerializer.toJson(musicEntities)));
                jsonArray.put(tempFolder);
            }

            JSONObject playRootJsonObject = new JSONObject();
            playRootJsonObject.put("folder", jsonArray);
            return playRootJsonObject.toString();
        } catch (JSONException e) {
            // After logging, control falls through to return an empty string.
            Log.e("folder Exception", e.toString());
            e.printStackTrace();
        }
        return "";
    }

    public static String encodeTracks(List<STrack> playlist) {
        Gson mustUpper = SAPI.getMusicEntitySerializer();
        JSONObject playJsonObject = new JSONObject();

        List<MusicEntity> uploadMusicEntityList = new ArrayList<MusicEntity>();
        for (STrack singleSTrack : playlist) {

            if (singleSTrack.m_trackEntity.m_musicEntity.getSourceId().startsWith("content://")) {
                // local content URI tracks are not uploaded
                continue;
            }

            uploadMusicEntityList.add(singleSTrack.m_entity);
        }

        try {
            // Serialize with Gson, then re-parse so the array nests as JSON instead of an escaped
            // string; a JSONException leads to an empty string.
            String musicJsonString = mustUpper.toJson(uploadMusicEntityList);
            playJsonObject.put("music", new JSONArray(musicJsonString));
            return playJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }


}
