/*
 * Picks the YouTube tracks out of a track list and fetches their durations through
 * SYoutube.getTrackDuration(). A TrackListCallbackForwarder receives that result for the caller's
 * callback. With no YouTube tracks, it answers at once with an empty list.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

import java.util.ArrayList;
import java.util.List;

public final class YoutubeDurationFetcher implements IFetchByKey<List<STrack>, List<STrack>> {
    @Override
    public void fetch(List<STrack> list, IFetchCallback<List<STrack>> callback) {
        List<STrack> youTubeList = new ArrayList<>();
        for (STrack track : list) {
            // Only tracks whose platform identifies as YOUTUBE are kept; every other platform
            // falls out of the switch.
            switch (TMusicPlatform.identify(track.m_trackEntity.m_musicEntity.getPlatform())) {
                case YOUTUBE:
                    youTubeList.add(track);
                    break;
            }
        }

        if (!youTubeList.isEmpty()) {
            SYoutube.getTrackDuration().fetch(youTubeList, new TrackListCallbackForwarder(this, callback));
        } else {
            // youTubeList is empty here, so the callback gets an empty list, not the input list.
            callback.onFetch(youTubeList);
        }
    }
}
