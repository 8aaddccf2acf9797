/*
 * Holds the current equalizer preset index, starting at the STANDARD preset, and notifies
 * observers with each new index.
 */
package unnamed;

import com.torremex.util.Observable;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

public class EqualizerPresetObservable extends Observable<Integer> {

    public int presetIndex = TEqualizerPreset.STANDARD.getPresetIndex();

    public void setPresetIndex(int index) {
        // Setting the same index again changes nothing and sends no notification.
        if (this.presetIndex != index) {
            this.presetIndex = index;
            setChanged();
            notifyObservers(presetIndex);
        }
    }
}
