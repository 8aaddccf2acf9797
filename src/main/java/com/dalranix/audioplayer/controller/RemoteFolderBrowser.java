/*
 * A FolderBrowser that stores fetched tracks in a PlaylistStorage for its folder. First-page data
 * replaces the stored list, and later pages are appended to it.
 */
package com.dalranix.audioplayer.controller;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.obu.storage.PlaylistStorage;
import com.dalranix.audioplayer.controller.obu.storage.RemotePlaylistStorageManager;

import java.util.List;

public class RemoteFolderBrowser extends FolderBrowser {
    public RemoteFolderBrowser(SFolder folder) {
        super(folder);
    }

    /**
     * Each call asks the manager for a storage again, using the folder's current path and title.
     */
    public final PlaylistStorage getStorage() {
        return RemotePlaylistStorageManager.getInstance().createStorage(
            getPath(),
            getTitle()
        );
    }

    @Override
    public void onFirstDataPerformed(List<STrack> data) {
        getStorage().replace(data);
    }

    @Override
    public void onMoreDataPerformed(List<STrack> data) {
        getStorage().append(data);
    }
}
