/*
 * Receives a resolved stream URL for a track and opens it in the renderer only while that track is
 * still the renderer's current one.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

public class StreamUrlCallback implements IFetchCallback<String> {
  public final NativeRenderer renderer;
  public final STrack track;

  public StreamUrlCallback(NativeRenderer renderer, STrack track) {
    this.renderer = renderer;
    this.track = track;
  }

  @Override public void onFetch(String url) {
    // Drops the result when the renderer's current track has a different source id. When the
    // renderer has no current track, this check passes.
    if (renderer.track != null && !renderer.track.m_trackEntity.m_musicEntity.getSourceId().equals(track.m_trackEntity.m_musicEntity.getSourceId())) {
      return;
    }

    // A null or empty URL always reports the empty-URL error to the state callback. Spotify tracks
    // also show a not-logged-in toast.
    if (TextUtils.isEmpty(url)) {
      if (track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue()) {
        Toast.makeText(renderer.context, R.string.playerError_spotifyNotLogin, Toast.LENGTH_SHORT).show();
      }
      renderer.stateCallback.onError(renderer.context.getString(R.string.playerError_streamingUrlEmpty));
    } else if (track == renderer.track && renderer.track != null) {
      renderer.openUri(url);
    }
  }
}
