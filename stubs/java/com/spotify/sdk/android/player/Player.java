/*
 * Stand-in for the old Spotify Android player SDK (not served): the player's operations and callbacks.
 */
package com.spotify.sdk.android.player;

public interface Player {
    interface NotificationCallback {
        void onPlaybackEvent(PlayerEvent event);

        void onPlaybackError(Error error);
    }

    interface OperationCallback {
        void onSuccess();

        void onError(Error error);
    }

    void playUri(OperationCallback callback, String uri, int index, int positionMs);

    void pause(OperationCallback callback);

    void resume(OperationCallback callback);

    void seekToPosition(OperationCallback callback, int positionMs);

    void setConnectivityStatus(OperationCallback callback, Connectivity connectivity);

    Metadata getMetadata();

    PlaybackState getPlaybackState();

    void addNotificationCallback(NotificationCallback callback);

    void removeNotificationCallback(NotificationCallback callback);

    void addConnectionStateCallback(ConnectionStateCallback callback);

    void removeConnectionStateCallback(ConnectionStateCallback callback);

    void shutdown();

    boolean isShutdown();
}
