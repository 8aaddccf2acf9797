/*
 * Handles a click on the large player view: it opens the player when the player reports its
 * service as available, and otherwise shows a short general-error toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.player.SLargePlayer;

public class PlayerClickListener implements View.OnClickListener {
    public final SLargePlayer player;

    public PlayerClickListener(SLargePlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Without this check openPlayer would run even when the service is unavailable.
        if (player.isServiceAviliable()) {
            player.openPlayer();
        } else {
            Toast.makeText(player.getContext(), R.string.playerError_general, Toast.LENGTH_SHORT).show();
        }
    }

}
