package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.view.player.SEqualizePicker;

/**
 * The preset panel keeps its touches: only a tap outside the panel reaches the picker's cancel.
 */
public class EqualizePickerTouchListener implements View.OnTouchListener {
    public final SEqualizePicker picker;
    public final View panel;

    public EqualizePickerTouchListener(SEqualizePicker picker, View panel) {
        this.picker = picker;
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
