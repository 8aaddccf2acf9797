/*
 * Both fetch overloads ignore their arguments and return without invoking the callback, so a
 * caller waiting on track results receives nothing.
 */
package com.dalranix.audioplayer.util.phantom;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class PhantomITrackSearch implements ITrackSearch {


    @Override
    public void fetch(final IFetchCallback<List<STrack>> callback) {

    }

    @Override
    public void fetch(String s, IFetchCallback<List<STrack>> callback) {

    }
}
