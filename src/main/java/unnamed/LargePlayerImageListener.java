/*
 * Volley image listener for the large player: a loaded bitmap goes onto both the art image and the
 * background image of the player's view holder, and a failure is logged to Crashlytics wrapped in
 * a RuntimeException.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.player.SLargePlayer;

public class LargePlayerImageListener implements ImageLoader.ImageListener {
    public final SLargePlayer player;

    public LargePlayerImageListener(SLargePlayer player) {
        this.player = player;
    }

    public void onErrorResponse(VolleyError error) {
        Crashlytics.logException(new RuntimeException("preferMore artUrl in largePlayer failed", error));
    }

    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader can call this first with isImmediate true and a null bitmap on a
        // cache miss; both images are then cleared until the real bitmap arrives.
        SLargePlayer.getViewHolder(player).getImageView(R.id.largePlayer_artImage).setImageBitmap(response.getBitmap());
        SLargePlayer.getViewHolder(player).getImageView(R.id.ivLargePlayerBg).setImageBitmap(response.getBitmap());
    }
}
