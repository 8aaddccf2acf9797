/*
 * Listener contract with two callbacks: one receives the new STrack, the other the SMigratedPlayer
 * being attached.
 */
package com.dalranix.audioplayer.view;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;

public interface TrackChangeNotify {

    void onTrackChanged(STrack track);

    void onPlayerAttached(SMigratedPlayer player);
}
