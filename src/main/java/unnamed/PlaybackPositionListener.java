/*
 * Forwards position changes reported by RemoteControlClient to holder's a, passing the constant 18
 * along with the new position in milliseconds.
 */
package unnamed;

import android.media.RemoteControlClient;
import android.support.v4.media.session.MediaSessionCompat;

public class PlaybackPositionListener implements RemoteControlClient.OnPlaybackPositionUpdateListener {
    public final MediaSessionCompat.b holder;

    public PlaybackPositionListener(MediaSessionCompat.b holder) {
        this.holder = holder;
    }

    @Override
    public void onPlaybackPositionUpdate(long newPositionMs) {
        holder.a(18, newPositionMs);
    }
}
