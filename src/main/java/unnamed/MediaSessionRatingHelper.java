/*
 * Sets a framework MediaSession's rating type; bridge must be a MediaSession or the cast throws.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Build;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public class MediaSessionRatingHelper {

    public static void applyRatingType(Object bridge, int type) {
        ((MediaSession) bridge).setRatingType(type);
    }
}
