package com.dalranix.audioplayer.api.base;

import java.util.List;

/**
 * Get the list of playlists from key searching result.
 */
public interface IPlaylistSearch extends ISearch<List<SFolder>> {
}
