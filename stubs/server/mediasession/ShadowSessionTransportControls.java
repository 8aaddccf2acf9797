package mediasession;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for the system's relay of transport controls: each command reaches the session of the
 * controller's token, on the session's own callback handler.
 */
@Implements(MediaController.TransportControls.class)
public class ShadowSessionTransportControls {
    @RealObject MediaController.TransportControls controls;

    private ShadowSessionMediaSession.SessionReflector session() {
        MediaController controller = reflector(ControlsReflector.class, controls).getController();
        MediaSession session = ShadowSessionMediaSession.of(controller.getSessionToken());
        return session == null ? null : reflector(ShadowSessionMediaSession.SessionReflector.class, session);
    }

    @Implementation protected void play() { if (session() != null) session().dispatchPlay(ShadowSessionMediaSession.caller()); }
    @Implementation protected void pause() { if (session() != null) session().dispatchPause(ShadowSessionMediaSession.caller()); }
    @Implementation protected void stop() { if (session() != null) session().dispatchStop(ShadowSessionMediaSession.caller()); }
    @Implementation protected void skipToNext() { if (session() != null) session().dispatchNext(ShadowSessionMediaSession.caller()); }
    @Implementation protected void skipToPrevious() { if (session() != null) session().dispatchPrevious(ShadowSessionMediaSession.caller()); }
    @Implementation protected void seekTo(long pos) { if (session() != null) session().dispatchSeekTo(ShadowSessionMediaSession.caller(), pos); }
    @Implementation protected void skipToQueueItem(long id) { if (session() != null) session().dispatchSkipToItem(ShadowSessionMediaSession.caller(), id); }
    @Implementation protected void playFromMediaId(String mediaId, Bundle extras) { if (session() != null) session().dispatchPlayFromMediaId(ShadowSessionMediaSession.caller(), mediaId, extras); }
    @Implementation protected void sendCustomAction(String action, Bundle args) { if (session() != null) session().dispatchCustomAction(ShadowSessionMediaSession.caller(), action, args); }

    @ForType(MediaController.TransportControls.class)
    interface ControlsReflector {
        @Accessor("this$0") MediaController getController();
    }
}
