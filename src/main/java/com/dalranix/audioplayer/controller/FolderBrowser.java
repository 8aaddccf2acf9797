/*
 * An observable that wraps an SFolder and sends fetched track lists to its observers.
 * preferFirstData starts a fetch with an optional query, and preferMore asks the folder for its
 * next batch. FolderFirstDataCallback and FolderBrowseCallback are given this browser, and they
 * can publish results through the static dispatchData. Subclasses choose what happens with the
 * first data and with more data through the two abstract hooks. onDestroy removes every observer.
 */
package com.dalranix.audioplayer.controller;

import com.torremex.util.Observable;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

import unnamed.FolderBrowseCallback;
import unnamed.FolderFirstDataCallback;

public abstract class FolderBrowser extends Observable<List<STrack>> {
    public final SFolder folder;

    public FolderBrowser(final SFolder folder) {
        this.folder = folder;
    }

    // Accessor used by the fetch callbacks
    public static void dispatchData(FolderBrowser browser, List list) {
        // The raw List is passed on unchecked as List<STrack>.
        browser.publishData(list);
    }

    public final void publishData(List<STrack> data) {
        setChanged();
        notifyObservers(data);
    }


    public abstract void onFirstDataPerformed(List<STrack> data);
    public abstract void onMoreDataPerformed(List<STrack> data);

    public final void onDestroy() { clearObservers(); }
    public final String getCoverUrl() { return folder.folderEntity.getArtUrl(); }
    public final String getPath() { return folder.folderEntity.getPath(); }
    public final String getTitle() { return folder.folderEntity.getTitle(); }
    public final int getId() { return folder.folderEntity.getId(); }
    public final String serializeFolder() { return folder.serializeFolder(); }

    public final void preferFirstData(String... args) {
        folder.fetch(
            args != null && args.length > 0 && args[0] != null ? args[0] : "",

            new FolderFirstDataCallback(this));
    }

    public final void preferMore() {
        folder.fetch(new FolderBrowseCallback(this));
    }
}
