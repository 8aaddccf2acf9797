/*
 * Indexes fetched tracks in a SparseArray keyed by the hash of title, artist, album and duration
 * joined into one string.
 */
package unnamed;

import android.util.SparseArray;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public final class TrackIndexCollector implements IFetchCallback<List<STrack>> {
    public final SparseArray trackMap;

    public TrackIndexCollector(SparseArray trackMap) {
        this.trackMap = trackMap;
    }

    @Override
    public void onFetch(List<STrack> list) {
        for (STrack track : list) {
            // Starting with string concatenation makes a null title appear as the text null
            // instead of failing.
            String temp = "" + track.m_trackEntity.m_musicEntity.getTitle();
            temp += track.m_trackEntity.m_musicEntity.getArtist();
            temp += track.m_trackEntity.m_musicEntity.getAlbum();
            temp += track.m_trackEntity.m_musicEntity.getDuration();
            // Tracks with equal keys, or keys with the same hash code, replace earlier entries;
            // the last one put stays.
            trackMap.put(temp.hashCode(), track);
        }
    }
}
