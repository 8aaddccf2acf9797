/*
 * Completes renderer preparation: it initialises the player, clears the loading flag and sets the
 * static SRenderer.sPrepared flag. It then replays a track change that was queued while preparing.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;

public class RendererPrepareCallback implements IFetchCallback<Void>
{
    public final SpotifyRenderer owner;

    public final Context context;

    public RendererPrepareCallback(SpotifyRenderer owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onFetch(Void empty)
    {
        SpotifyRenderer.initPlayer(this.owner, this.context);
        SpotifyRenderer.setLoading(this.owner, false);
        SRenderer.sPrepared = true;
        // This check runs after initPlayer, so setMusic finds the player already initialised.
        if (SpotifyRenderer.isPendingTrackChange(this.owner))
        {
            owner.setMusic(SpotifyRenderer.getTrack(owner));
        }
    }
}
