package mediasession;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for Android's media session service (system_server), which Robolectric does not run. The
 * session keeps what it publishes (state, metadata, extras) and hands it to every MediaController
 * of its token in this process, as the system service relays it on a device.
 */
@Implements(MediaSession.class)
public class ShadowSessionMediaSession extends ShadowMediaSession {
    static final List<MediaSession> sessions = new ArrayList<>();

    @RealObject MediaSession session;
    PlaybackState state;
    MediaMetadata metadata;
    Bundle extras;

    @Implementation
    @Override
    protected void __constructor__(android.content.Context context, String tag) {
        super.__constructor__(context, tag);
        sessions.add(session);
    }

    @Implementation
    protected void setPlaybackState(PlaybackState state) {
        reflector(SessionReflector.class, session).setPlaybackState(state);
        this.state = state;
        for (final MediaController.Callback callback : callbacks())
            post(() -> callback.onPlaybackStateChanged(state));
    }

    @Implementation
    protected void setMetadata(MediaMetadata metadata) {
        reflector(SessionReflector.class, session).setMetadata(metadata);
        this.metadata = metadata;
        for (final MediaController.Callback callback : callbacks())
            post(() -> callback.onMetadataChanged(metadata));
    }

    @Implementation
    protected void setExtras(Bundle extras) {
        reflector(SessionReflector.class, session).setExtras(extras);
        this.extras = extras;
        for (final MediaController.Callback callback : callbacks())
            post(() -> callback.onExtrasChanged(extras));
    }

    @Implementation
    protected void release() {
        reflector(SessionReflector.class, session).release();
        sessions.remove(session);
        for (final MediaController.Callback callback : callbacks())
            post(callback::onSessionDestroyed);
    }

    /** The live session of a token: the latest one created wins. */
    static MediaSession of(MediaSession.Token token) {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).getSessionToken().equals(token)) return sessions.get(i);
        }
        return null;
    }

    static ShadowSessionMediaSession shadowOf(MediaSession session) {
        return (ShadowSessionMediaSession) Shadow.extract(session);
    }

    static MediaSessionManager.RemoteUserInfo caller() {
        return new MediaSessionManager.RemoteUserInfo(org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
    }

    private List<MediaController.Callback> callbacks() {
        return ShadowSessionMediaController.callbacksOf(session.getSessionToken());
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Resetter
    public static void reset() {
        ShadowMediaSession.reset();
        sessions.clear();
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct void setPlaybackState(PlaybackState state);
        @Direct void setMetadata(MediaMetadata metadata);
        @Direct void setExtras(Bundle extras);
        @Direct void release();
        void dispatchPlay(MediaSessionManager.RemoteUserInfo caller);
        void dispatchPause(MediaSessionManager.RemoteUserInfo caller);
        void dispatchStop(MediaSessionManager.RemoteUserInfo caller);
        void dispatchNext(MediaSessionManager.RemoteUserInfo caller);
        void dispatchPrevious(MediaSessionManager.RemoteUserInfo caller);
        void dispatchSeekTo(MediaSessionManager.RemoteUserInfo caller, long pos);
        void dispatchSkipToItem(MediaSessionManager.RemoteUserInfo caller, long id);
        void dispatchPlayFromMediaId(MediaSessionManager.RemoteUserInfo caller, String mediaId, Bundle extras);
        void dispatchCustomAction(MediaSessionManager.RemoteUserInfo caller, String action, Bundle args);
    }
}
