/*
 * Media controller callback that forwards metadata and playback state changes to the player
 * layout. Each forward runs inside a try block. Any exception is wrapped with a message naming the
 * event and logged to Crashlytics, so it is not thrown back to the caller.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.view.player.SPlayerLayout;

public class PlayerMediaCallback extends MediaControllerCompat.Callback {
    public final SPlayerLayout layout;

    public PlayerMediaCallback(SPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        super.onMetadataChanged(mediaMetadataCompat);
        try {
            SPlayerLayout.pokeMusic(layout);
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("PlayerLayoutException when onMetadataChange", e));
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        // A null state is dropped before any layout call is made.
        if (state == null)
            return;

        try {
            layout.onPlaybackChange(state);
            // The equalizer preset is read from the playlist control only when the layout reports
            // its service as available.
            if (layout.isServiceAviliable()) {
                layout.onEqualizePresetChange(layout.m_palylistControl.getCurrentEqualizerPreset());
            }
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("PlayerLayoutException when onPlaybackStateChanged", e));
        }
    }
}
