/*
 * Contract for a track store that can be cleared, appended to or replaced in bulk, queried by
 * source id, returned as an SFolder, and asked to pull a source id from a path.
 */
package com.dalranix.audioplayer.controller.obu.storage;

import android.content.Context;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.Collection;
import java.util.List;

public interface PlaylistStorage {
  void clear();
  void append(Collection<STrack> tracks);
  void replace(Collection<STrack> tracks);
  List<STrack> queryTrackBySourceId(String sourceId);
  SFolder getAllTrackWithFolder(Context context);
  String parseSourceIdInPath(String path);
}
