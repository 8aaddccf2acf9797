/*
 * Picks which address from a track stream response reaches the callback: the full stream uri for a
 * premium user, otherwise the preview url. Premium status is read from the owner's options when
 * the response arrives, not when the request was made.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SGetTrackStreamUrlResponseDTO;

public class StreamUrlResponseListener implements Response.Listener<SGetTrackStreamUrlResponseDTO> {
    public final SpotifyTrackUrlFetcher owner;
    public final IFetchCallback callback;

    public StreamUrlResponseListener(SpotifyTrackUrlFetcher spotifyTrackUrlFetcher, IFetchCallback iFetchCallback) {
        this.owner = spotifyTrackUrlFetcher;
        this.callback = iFetchCallback;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(SGetTrackStreamUrlResponseDTO sGetTrackStreamUrlResponseDTO) {
        if (this.owner.options.m_userEntity.isSpotifyPremium()) {
            this.callback.onFetch(sGetTrackStreamUrlResponseDTO.uri);
        } else {
            this.callback.onFetch(sGetTrackStreamUrlResponseDTO.preview_url);
        }
    }
}
