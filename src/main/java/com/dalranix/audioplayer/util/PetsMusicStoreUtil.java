/*
 * Keeps an in-memory list of MusicEntity objects and saves it as Gson JSON in private
 * SharedPreferences. preparePetsMusic restores the saved list. savePetsMusic turns each file URL
 * into a title, looks that title up in SMusicProvider's full library, and puts matches that are
 * not yet listed at the front. deletePetsMusic removes the first entry with a given title. Each
 * change is saved straight after it is made. Entries are matched by title alone, so two tracks
 * with the same title count as one.
 */
package com.dalranix.audioplayer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.localsync.SMusicProvider;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.MusicEntityListType;

public class PetsMusicStoreUtil {
    public String prefsName = "PetsMusicKey";
    public String jsonKey = "PetsMusicJson";
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public List<MusicEntity> musicEntities = new ArrayList<>();
    /**
     * volatile is needed for the double-checked locking in getDefault, so another thread never
     * sees a half-built instance.
     */
    public volatile static PetsMusicStoreUtil instance;

    public static PetsMusicStoreUtil getDefault() {
        if (instance == null) { //Single Checked
            synchronized (PetsMusicStoreUtil.class) {
                if (instance == null) { //Double Checked
                    instance = new PetsMusicStoreUtil();
                }
            }
        }
        return instance;
    }

    public PetsMusicStoreUtil(){
        retriever = new MediaMetadataRetriever();
    }

    /**
     * Returns null if setDataSource throws. It also returns null when there is no title tag and
     * the file is missing or its name has no dot. Example: "/music/song.mp3" without a title tag
     * gives "song".
     */
    public final String extractTitle(String url){
        String title = null;
        try {
            retriever.setDataSource(url);
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            if (title == null) {              // no title tag: fall back to the file name without extension
                File file = new File(url);
                if (file.exists()) {
                    int i = file.getName().lastIndexOf('.');
                    if (i != -1) {
                        title = file.getName().substring(0, i);
                    }
                }
            }
        } catch (Exception e) {

        }
        return title;
    }

    /**
     * apply() writes asynchronously, and the whole list is serialized again on each save.
     */
    public final void saveToPrefs(Context context) {
        if(musicEntities == null){
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(musicEntities);
        editor.putString(jsonKey, json);
        editor.apply();
    }

    public void deletePetsMusic(Context context, String title) {
        if(musicEntities != null) {
            for (MusicEntity entity : musicEntities) {
                // Each stored entity must have a non-null title, or equals would throw here.
                if(title != null && entity.getTitle().equals(title)){
                    musicEntities.remove(entity);
                    // Stopping right after remove avoids a ConcurrentModificationException from
                    // iterating on after the list has changed.
                    break;
                }
            }
        }
        // Saves even when no title matched.
        saveToPrefs(context);
    }


    public List<MusicEntity> getPetsMusicEntityList(){
        if(musicEntities == null) {
            musicEntities = new ArrayList<>();
        }
        return musicEntities;
    }

    public void preparePetsMusic(Context context){
        // If nothing is stored yet, the current list is kept.
        loadFromPrefs(context);
    }

    public void savePetsMusic(Context context, List<String> urlList) {
        if(musicEntities == null){
            return;
        }
        // The full library is loaded once per call and searched linearly for each URL.
        List<MusicEntity> allMusicEntity = SMusicProvider.getAllMusicEntity(context);
        for (String url : urlList) {
            String title = extractTitle(url);
            boolean haveData = false;
            for (MusicEntity entity : musicEntities) {
                if(title != null && entity.getTitle().equals(title)){
                    haveData = true;
                    break;
                }
            }
            if(!haveData){
                for (MusicEntity musicEntity : allMusicEntity) {
                    if (title != null && musicEntity.getTitle().equals(title)) {
                        // Inserting at index 0 puts newer items first. For example, saving [A, B]
                        // into an empty list gives [B, A].
                        musicEntities.add(0, musicEntity);
                        break;
                    }
                }
            }
        }
        saveToPrefs(context);
    }

    public final void loadFromPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = prefs.getString(jsonKey, null);
        if (json != null) {
            Gson gson = new Gson();
            // MusicEntityListType supplies the element type for the list, so Gson builds
            // MusicEntity objects rather than generic maps.
            Type type = new MusicEntityListType(this).getType();
            List<MusicEntity> tempEntities = gson.fromJson(json, type);
            // If the stored JSON is the literal null, Gson returns null. The other methods handle
            // that by returning early or creating a new list.
            musicEntities = tempEntities;
        }
    }
}
