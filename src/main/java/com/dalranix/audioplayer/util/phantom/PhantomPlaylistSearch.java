/*
 * Both fetch overloads ignore their arguments and return without invoking the callback, so a
 * caller waiting on folder results receives nothing.
 */
package com.dalranix.audioplayer.util.phantom;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.List;

public class PhantomPlaylistSearch implements IPlaylistSearch {
    @Override
    public void fetch(IFetchCallback<List<SFolder>> callback) {

    }

    @Override
    public void fetch(String where, IFetchCallback<List<SFolder>> callback) {

    }
}
