/*
 * A FolderBrowser whose two data hooks are empty, so it keeps no copy of the fetched tracks.
 */
package com.dalranix.audioplayer.controller;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class LocalFolderBrowser extends FolderBrowser {

    public LocalFolderBrowser(SFolder folder) {
        super(folder);
    }

    @Override
    public void onFirstDataPerformed(List<STrack> data) {

    }

    @Override
    public void onMoreDataPerformed(List<STrack> data) {

    }
}
