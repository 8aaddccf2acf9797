package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalranix.audioplayer.view.player.SLargePlayer;

/**
 * The large player counts as open once its slide-up has ended.
 */
public class OpenAnimatorListener extends AnimatorListenerAdapter {
    public final SLargePlayer player;

    public OpenAnimatorListener(SLargePlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        player.playerOpened = true;
    }
}
