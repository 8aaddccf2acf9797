/*
 * Static helpers for framework PlaybackState objects passed around as plain Object. One reads the
 * extras, and the other assembles a PlaybackState with a Builder. Callers must run on API 22 or
 * higher, as the annotation requires.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public class PlaybackStateHelper {
    public static Bundle getExtras2(Object playbackState) {
        // Throws ClassCastException if the argument is not a framework PlaybackState.
        return ((PlaybackState)playbackState).getExtras();
    }

    public static Object buildPlaybackState(int state, long position, long bufferedPosition, float playbackSpeed, long actions, CharSequence errorMessage, long updateTime, List<Object> customActions, long activeQueueItemId, Bundle extras) {
        PlaybackState.Builder builder = new PlaybackState.Builder();
        // The position is recorded together with updateTime, so it counts as valid at that moment,
        // scaled by playbackSpeed.
        builder.setState(state, position, playbackSpeed, updateTime);
        builder.setBufferedPosition(bufferedPosition);
        builder.setActions(actions);
        builder.setErrorMessage(errorMessage);
        // Every element must be a PlaybackState.CustomAction or the cast throws; an empty list
        // adds no actions.
        for (Object customAction : customActions) {
            builder.addCustomAction((PlaybackState.CustomAction)customAction);
        }
        builder.setActiveQueueItemId(activeQueueItemId);
        builder.setExtras(extras);
        return builder.build();
    }
}
