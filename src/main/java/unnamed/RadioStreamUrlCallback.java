/*
 * Receives the fetched stream URL for a radio track and hands it to the renderer, but only while
 * that track is still the renderer's current one. An empty or null URL is reported as an error
 * through the renderer's state callback.
 */
package unnamed;

import android.text.TextUtils;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

public class RadioStreamUrlCallback implements IFetchCallback<String>
{
    public final STrack track;
    public final RadioRenderer renderer;

    public RadioStreamUrlCallback (RadioRenderer renderer, STrack track)
    {
        this.renderer = renderer;
        this.track = track;
    }

    @Override
    public void onFetch (String url)
    {
        // Source ids are compared so that a late response for a track the renderer has already
        // switched away from is dropped.
        boolean shouldAbort = RadioRenderer.trackOf(renderer) != null && !RadioRenderer.trackOf(renderer).m_trackEntity.m_musicEntity.getSourceId().equals(track.m_trackEntity.m_musicEntity.getSourceId());
        if (shouldAbort)
            return;

        if (TextUtils.isEmpty(url))
        {
            renderer.stateCallback.onError(renderer.context.getString(R.string.playerError_streamingUrlEmpty));
            return;
        }

        // check again that the track is still the current one
        if (track == RadioRenderer.trackOf(renderer) && RadioRenderer.trackOf(renderer) != null)
            RadioRenderer.prepareFrom(renderer, url);
    }
}
