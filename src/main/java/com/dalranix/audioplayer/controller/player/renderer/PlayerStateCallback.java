/*
 * Events a renderer reports: buffering, errors, completion, playback changes, actions.
 */
package com.dalranix.audioplayer.controller.player.renderer;

public interface PlayerStateCallback {
    void onBuffering();
    void onError(String error);
    void onFinish();
    void onPlaybackStateChange();
    void sendAction();
}
