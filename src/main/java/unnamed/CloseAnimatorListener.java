package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalranix.audioplayer.view.player.SLargePlayer;

/**
 * The large player counts as closed once it has slid back down to the small player strip.
 */
public class CloseAnimatorListener extends AnimatorListenerAdapter {
    public final SLargePlayer player;

    public CloseAnimatorListener(SLargePlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        player.playerOpened = false;
    }
}
