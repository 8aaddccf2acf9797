/*
 * Volley success listener for a YouTube duration lookup. For each returned item it looks up the
 * track by id in trackMap, parses the content-details duration and writes it into that track's
 * entity. It then hands the track list to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.youtube.SGetTrackDuationResponseDTO;
import com.dalranix.audioplayer.util.SDurationUtil;

import java.util.List;
import java.util.Map;

public class DurationResponseListener implements Response.Listener<SGetTrackDuationResponseDTO> {
    public final YoutubeTrackDurationFetcher owner;
    public final IFetchCallback callback;
    public final List tracks;
    public final Map trackMap;

    public DurationResponseListener(YoutubeTrackDurationFetcher owner, IFetchCallback callback, List tracks, Map trackMap) {
        this.owner = owner;
        this.callback = callback;
        this.tracks = tracks;
        this.trackMap = trackMap;
    }


    @Override
    public void onResponse(SGetTrackDuationResponseDTO result) {
        SGetTrackDuationResponseDTO.Track[] items = result.items;
        // With no items the tracks are passed on unchanged. Both branches call the callback, so a
        // successful response always produces one onFetch.
        if (items == null) {
            this.callback.onFetch(this.tracks);
        } else {
            for (SGetTrackDuationResponseDTO.Track track : items) {
                STrack trackFound = (STrack) this.trackMap.get(track.id);
                // Items whose id is not in the map, and items without content details, are
                // skipped, so those tracks keep their previous duration.
                if (trackFound != null) {
                    SGetTrackDuationResponseDTO.ContentDetails content = track.contentDetails;
                    if (content != null) {
                        trackFound.m_entity.setDuration(SDurationUtil.parseYoutubeDuration(content.duration));
                    }
                }
            }
            this.callback.onFetch(this.tracks);
        }
    }
}
