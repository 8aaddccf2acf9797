/*
 * Relays media controller updates to the activity held by the owning PlayerServiceConnection,
 * letting the base callback handle each update first.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.dalranix.audioplayer.view.BaseActivity;

/**
 * Implementation of the {@link MediaControllerCompat.Callback}.
 */
public class MediaCallbackAdapter extends MediaControllerCompat.Callback {

    public final PlayerServiceConnection owner;

    public MediaCallbackAdapter(final PlayerServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
        super.onMetadataChanged(mediaMetadata);

        // The new metadata object is not passed on; the activity only learns that the track
        // changed.
        owner.activity.notifyTrackChanged();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);

        // The state object goes through unchanged.
        owner.activity.onPlaybackStateChanged(state);
    }

}
