/*
 * Media session callback that keeps a reference to its session and overrides none of the base
 * methods.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaSessionCallback extends MediaSessionCompat.Callback {

    public final MediaSessionCompat session;

    public MediaSessionCallback(MediaSessionCompat session) {
        this.session = session;
    }
}
