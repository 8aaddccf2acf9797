/*
 * Asks the YouTube videos endpoint for contentDetails of up to 50 tracks in one request, keyed by
 * each track's source ID. fetch validates the list, indexes the tracks by source ID, joins the IDs
 * into the id query parameter and queues a GsonRequest on the shared Volley queue. The response
 * listener receives the callback, the original list and the ID map; the error listener receives
 * the callback and the list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.youtube.SGetTrackDuationResponseDTO;
import com.dalranix.audioplayer.api.youtube.SYoutubeOptions;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetch the track durations from youtube for the given tracks
 */
public class YoutubeTrackDurationFetcher implements IFetchByKey<List<STrack>,List<STrack>> {

    public final Context context;

    public final SYoutubeOptions options;

    public YoutubeTrackDurationFetcher(Context context,SYoutubeOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void fetch(List<STrack> tracks,IFetchCallback<List<STrack>> callback) {
        // Null and oversize lists fail at once with an exception, before any request is built.
        if (tracks == null) {
            throw new NullPointerException("tracks is null");
        }
        if (tracks.size() > 50) {
            throw new RuntimeException("track list should not more then 50");
        }
        // An empty list goes straight back to the callback with no network call.
        if (tracks.size() <= 0) {
            callback.onFetch(tracks);
            return;
        }

        Map<String,STrack> trackMap = new HashMap<>();
        for (STrack track : tracks) {
            // If two tracks share a source ID, the later one replaces the earlier in the map.
            trackMap.put(track.m_trackEntity.m_musicEntity.getSourceId(),track);
        }
        StringBuilder trackQueryStringBuilder = new StringBuilder();
        // Joins the IDs with commas and no trailing comma: "a" and "b" give "a,b".
        for (int i = 0; i < tracks.size(); i++) {
            trackQueryStringBuilder.append(tracks.get(i).m_entity.getSourceId());
            if (i < tracks.size() - 1) {
                trackQueryStringBuilder.append(",");
            }
        }

        Uri.Builder builder = Uri.parse("https://content.googleapis.com/youtube/v3/videos").buildUpon();
        builder.appendQueryParameter("part","contentDetails");
        builder.appendQueryParameter("maxResults",String.valueOf(options.m_limit));
        builder.appendQueryParameter("type","video");
        builder.appendQueryParameter("key",options.m_apiKey);
        builder.appendQueryParameter("id",trackQueryStringBuilder.toString());

        GsonRequest<SGetTrackDuationResponseDTO> request = new GsonRequest<>(builder.build().toString(),SGetTrackDuationResponseDTO.class,new DurationResponseListener(this,callback,tracks,trackMap),new YoutubeDurationErrorFallbackListener(this,callback,tracks));
        Volley.getInstance(context).getRequestQueue().add(request);
    }

}
