package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SProfileResponseDTO;
import com.dalranix.audioplayer.api.entities.SProductStateEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * Stores the Spotify account's product (premium or not), display name and mail on the user.
 */
public class ProfileResponseListener implements Response.Listener<SProfileResponseDTO> {
    public final SpotifyProductStateFetch fetch;
    public final IFetchCallback callback;

    public ProfileResponseListener(SpotifyProductStateFetch fetch, IFetchCallback callback) {
        this.fetch = fetch;
        this.callback = callback;
    }

    @Override
    public void onResponse(SProfileResponseDTO profile) {
        SUserEntity user = SpotifyProductStateFetch.getOptions(fetch).m_userEntity;
        user.setSpotifyPremium("premium".equals(profile.product));
        user.setSpotifyDisplayName(profile.display_name);
        user.setSpotifyMail(profile.email);
        SUserModel.commitUserObject();
        callback.onFetch(new SProductStateEntity(profile.product));
    }
}
