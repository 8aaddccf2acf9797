/*
 * SeekBar listener that seeks the player only when the user lifts their finger, not during
 * dragging.
 */
package unnamed;

import android.widget.SeekBar;

import com.dalranix.audioplayer.view.player.SLargePlayer;

public class SeekBarSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final SLargePlayer player;
    public SeekBarSeekListener(SLargePlayer player) {
        this.player = player;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // The raw progress is passed unchanged, in whatever units the bar's range was set to.
        this.player.seekTo(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
}
