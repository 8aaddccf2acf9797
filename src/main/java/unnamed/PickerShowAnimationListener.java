package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalranix.audioplayer.view.player.SEqualizePicker;

/**
 * The picker counts as open once it has faded in.
 */
public class PickerShowAnimationListener extends AnimatorListenerAdapter {
    public final SEqualizePicker picker;

    public PickerShowAnimationListener(SEqualizePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SEqualizePicker.setOpened(picker, true);
    }
}
