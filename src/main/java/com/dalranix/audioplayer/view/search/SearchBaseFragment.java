/*
 * Abstract search fragment that forwards search requests to its parent fragment, which must
 * implement IOsearchEvenListener or the cast fails.
 */
package com.dalranix.audioplayer.view.search;

import android.support.v4.app.Fragment;

import com.dalranix.audioplayer.api.base.STrack;

public abstract class SearchBaseFragment extends Fragment  implements IOsearchEvenListener {
    public abstract void oBaseCreateView();
    abstract public void onTrackChanged(STrack nowPlayTrack);
    public void search(String singerName) {
        ((IOsearchEvenListener)this.getParentFragment()).vSearch(singerName);
    }

}
