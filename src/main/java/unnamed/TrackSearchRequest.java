package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.caltazo.STrackSearch;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.STrackSearchResponseDTO;
import com.dalranix.audioplayer.model.volley.GsonRequest;

/**
 * GET of the track search; the answer is one track.
 */
public class TrackSearchRequest extends GsonRequest<STrackSearchResponseDTO> {
    public final STrackSearch search;

    public TrackSearchRequest(STrackSearch search, String url, Class<STrackSearchResponseDTO> responseClass,
                              Response.Listener<STrackSearchResponseDTO> listener,
                              Response.ErrorListener errorListener) {
        super(url, responseClass, listener, errorListener);
        this.search = search;
    }
}
