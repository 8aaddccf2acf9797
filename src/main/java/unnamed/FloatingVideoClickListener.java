package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.player.SMigratedPlayer;

/**
 * A tap on the floating video opens the full player.
 */
public class FloatingVideoClickListener implements View.OnClickListener {
    public final SMigratedPlayer player;

    public FloatingVideoClickListener(SMigratedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.openPlayer();
    }
}
