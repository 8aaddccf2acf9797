/*
 * Volume slider listener that keeps user-set values within 1 to max - 1 and maps them to a player
 * volume one lower. It also flags the player while the slider is being dragged.
 */
package unnamed;

import android.widget.SeekBar;

import com.dalranix.audioplayer.view.player.SLargePlayer;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SLargePlayer player;

    public VolumeSeekBarListener(SLargePlayer sLargePlayer) {
        this.player = sLargePlayer;
    }

    @Override
    public void onProgressChanged(SeekBar vol_seekbar, int progress, boolean fromUser) {
        // Programmatic setProgress calls report fromUser as false, so the clamping below does not
        // run again.
        if (fromUser) {
            if (progress < 1) {
                vol_seekbar.setProgress(1);
            }
            if (progress > vol_seekbar.getMax() - 1) {
                vol_seekbar.setProgress(vol_seekbar.getMax() - 1);
            }
            // Reads the possibly clamped progress. Example: with max 16, dragging to 0 gives
            // volume 0 and dragging to 16 gives 15, so volume 14.
            this.player.setVolume(vol_seekbar.getProgress() - 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar vol_seekbar) {
        // The dragging flag is set here and cleared on release.
        SLargePlayer.setVolumeDragging(this.player, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar vol_seekbar) {
        SLargePlayer.setVolumeDragging(this.player, false);
    }
}
