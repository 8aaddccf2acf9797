package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalranix.audioplayer.view.player.SEqualizePicker;

/**
 * Once faded out, the picker is closed and gone, so it no longer covers the player's controls.
 */
public class PickerHideAnimationListener extends AnimatorListenerAdapter {
    public final SEqualizePicker picker;

    public PickerHideAnimationListener(SEqualizePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SEqualizePicker.setOpened(picker, false);
        picker.setVisibility(View.GONE);
    }
}
