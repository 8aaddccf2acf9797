/*
 * Holds the tracks found by speech search in one shared instance and presents them as a folder at
 * /speechSearch. insert and clear change the list and then notify observers with the storage
 * itself. parseSourceIdInPath and getTrackBySourceId together resolve a path of the form
 * /speechSearch/<id> back to a track.
 */
package com.dalranix.audioplayer.controller.obu;

import android.content.Context;

import com.torremex.util.Observable;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SpeechSearchStorage {
    public static SpeechSearchStorage instance;

    public static final String PATH_SEARCH = "/speechSearch";

    public final List<STrack> tracks;
    public final Observable<SpeechSearchStorage> changeObservable;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static SpeechSearchStorage getInstance(){
        if(instance == null){
            instance = new SpeechSearchStorage();
        }
        return instance;
    }

    public SpeechSearchStorage(){
        this.tracks = new ArrayList<>();
        changeObservable = new Observable<>();
    }

    public final void notifyChanged(){
        changeObservable.setChanged();
        changeObservable.notifyObservers(this);
    }

    public void clear(){
        tracks.clear();
        notifyChanged();
    }

    public Observable<SpeechSearchStorage> getObservable(){
        return changeObservable;
    }

    /**
     * Returns the first track whose source id matches, as a one-element list, or an empty list;
     * insert keeps duplicates, so only the earliest of them is ever returned.
     */
    public List<STrack> getTrackBySourceId(String sourceId){
        for(STrack track:tracks){
            if(track.m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)){
                return Collections.singletonList(track);
            }
        }
        return Collections.emptyList();
    }

    public void insert(Collection<STrack> targetTracks){
        tracks.addAll(targetTracks);
        notifyChanged();
    }

    public String parseSourceIdInPath(String path){
        try{
            // Removes every /speechSearch/ occurrence, e.g. /speechSearch/abc gives abc; a null
            // path throws, is logged to Crashlytics and yields an empty string.
            return path.replace(PATH_SEARCH+"/", "");
        }catch (Exception e){
            Crashlytics.logException(new RuntimeException("SpeechSearchStorage#parseSourceIdInPath failed", e));
            return "";
        }
    }

    /**
     * Builds a new folder on each call, titled from the search string resource, located at
     * PATH_SEARCH and filled with the tracks held at that moment.
     */
    public SFolder queryFolder(Context context){
        FolderEntity entity = new FolderEntity();
        entity.setTitle(context.getString(R.string.search_noneSpace));
        entity.setPath(SpeechSearchStorage.PATH_SEARCH);
        PhantomFolder folder = new PhantomFolder(entity);
        folder.addAll(tracks);
        return folder;
    }
}
