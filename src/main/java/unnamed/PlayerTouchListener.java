package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.view.player.SLargePlayer;

/**
 * The open player takes the touches that reach it, so the screen behind it gets none. Closed, only
 * the small player strip shows and touches elsewhere pass through to the screen.
 */
public class PlayerTouchListener implements View.OnTouchListener {
    public final SLargePlayer player;

    public PlayerTouchListener(SLargePlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return player.isPlayerOpened();
    }
}
