/*
 * Wraps a MusicEntity in a MusicTrackEntity and returns it as an SRemoteTrack for playback.
 */
package com.dalranix.audioplayer.api.share;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import unnamed.MusicTrackEntity;

public class SRemote {
    public static STrack generateTrack(MusicEntity musicEntity) {
        return new SRemoteTrack(new MusicTrackEntity(musicEntity));
    }
}
