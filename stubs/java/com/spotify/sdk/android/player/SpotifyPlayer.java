/*
 * Stand-in for the old Spotify Android player SDK (not served): a player that streams nothing. It keeps
 * the track, the play/pause state and the position (advancing with the clock while playing) and
 * reports each change to its callbacks on the main thread, as a streaming player would.
 */
package com.spotify.sdk.android.player;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpotifyPlayer implements Player {
    public interface InitializationObserver {
        void onInitialized(SpotifyPlayer player);

        void onError(Throwable error);
    }

    final Handler main = new Handler(Looper.getMainLooper());
    final List<NotificationCallback> notificationCallbacks = new CopyOnWriteArrayList<>();
    final List<ConnectionStateCallback> connectionStateCallbacks = new CopyOnWriteArrayList<>();
    public final Config config;
    public Connectivity connectivity = Connectivity.OFFLINE;
    String uri;
    boolean playing;
    long positionMs;
    long playingSince;
    boolean shutdown;

    SpotifyPlayer(Config config) {
        this.config = config;
    }

    void report(OperationCallback callback, PlayerEvent... events) {
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (PlayerEvent event : events) {
                for (NotificationCallback notificationCallback : notificationCallbacks) {
                    notificationCallback.onPlaybackEvent(event);
                }
            }
        });
    }

    long position() {
        return playing ? positionMs + System.currentTimeMillis() - playingSince : positionMs;
    }

    @Override
    public void playUri(OperationCallback callback, String uri, int index, int positionMs) {
        this.uri = uri;
        this.positionMs = positionMs;
        playingSince = System.currentTimeMillis();
        playing = true;
        report(callback, PlayerEvent.kSpPlaybackNotifyTrackChanged, PlayerEvent.kSpPlaybackNotifyPlay);
    }

    @Override
    public void pause(OperationCallback callback) {
        if (!playing) {
            report(callback);
            return;
        }
        positionMs = position();
        playing = false;
        report(callback, PlayerEvent.kSpPlaybackNotifyPause);
    }

    @Override
    public void resume(OperationCallback callback) {
        if (playing || uri == null) {
            report(callback);
            return;
        }
        playingSince = System.currentTimeMillis();
        playing = true;
        report(callback, PlayerEvent.kSpPlaybackNotifyPlay);
    }

    @Override
    public void seekToPosition(OperationCallback callback, int positionMs) {
        this.positionMs = positionMs;
        playingSince = System.currentTimeMillis();
        report(callback, PlayerEvent.kSpPlaybackEventAudioFlush);
    }

    @Override
    public void setConnectivityStatus(OperationCallback callback, Connectivity connectivity) {
        this.connectivity = connectivity;
        report(callback);
    }

    @Override
    public Metadata getMetadata() {
        // Nothing is streamed, so no length is known: 0, as before a stream has loaded.
        return new Metadata(uri == null ? null : new Metadata.Track(uri, 0));
    }

    @Override
    public PlaybackState getPlaybackState() {
        return new PlaybackState(playing, position());
    }

    @Override
    public void addNotificationCallback(NotificationCallback callback) {
        notificationCallbacks.add(callback);
    }

    @Override
    public void removeNotificationCallback(NotificationCallback callback) {
        notificationCallbacks.remove(callback);
    }

    @Override
    public void addConnectionStateCallback(ConnectionStateCallback callback) {
        connectionStateCallbacks.add(callback);
    }

    @Override
    public void removeConnectionStateCallback(ConnectionStateCallback callback) {
        connectionStateCallbacks.remove(callback);
    }

    @Override
    public void shutdown() {
        playing = false;
        shutdown = true;
        notificationCallbacks.clear();
        connectionStateCallbacks.clear();
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }
}
