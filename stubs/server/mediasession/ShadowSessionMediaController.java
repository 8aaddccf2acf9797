package mediasession;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the controller side of Android's media session service: a MediaController reads what
 * the session of its token published, and its callbacks hear the session's changes.
 */
@Implements(MediaController.class)
public class ShadowSessionMediaController extends ShadowMediaController {
    static final List<MediaController> controllers = new ArrayList<>();

    @RealObject MediaController controller;

    @Implementation
    @Override
    protected void __constructor__(Context context, MediaSession.Token token) {
        super.__constructor__(context, token);
        controllers.add(controller);
    }

    private ShadowSessionMediaSession session() {
        MediaSession session = ShadowSessionMediaSession.of(controller.getSessionToken());
        return session == null ? null : ShadowSessionMediaSession.shadowOf(session);
    }

    @Implementation
    @Override
    protected PlaybackState getPlaybackState() {
        return session() != null ? session().state : super.getPlaybackState();
    }

    @Implementation
    @Override
    protected MediaMetadata getMetadata() {
        return session() != null ? session().metadata : super.getMetadata();
    }

    @Implementation
    @Override
    protected Bundle getExtras() {
        return session() != null ? session().extras : super.getExtras();
    }

    /** A session that plays locally: the system sets the music stream's volume. */
    @Implementation
    protected void setVolumeTo(int value, int flags) {
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, flags);
    }

    static List<MediaController.Callback> callbacksOf(MediaSession.Token token) {
        List<MediaController.Callback> callbacks = new ArrayList<>();
        for (MediaController controller : controllers) {
            if (controller.getSessionToken().equals(token))
                callbacks.addAll(((ShadowMediaController) Shadow.extract(controller)).getCallbacks());
        }
        return callbacks;
    }

    @Resetter
    public static void reset() {
        controllers.clear();
    }
}
