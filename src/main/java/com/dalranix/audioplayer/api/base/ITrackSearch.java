package com.dalranix.audioplayer.api.base;

import java.util.List;

/**
 * Get the list of tracks from key searching result.
 */
public interface ITrackSearch extends ISearch<List<STrack>> {
}
