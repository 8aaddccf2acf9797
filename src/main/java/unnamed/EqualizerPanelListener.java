package unnamed;

import com.dalranix.audioplayer.controller.player.EqualizerPresetController;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

/**
 * The service's side of the equalizer panel: the preset the controller settled on becomes the
 * queue's preset and is published in the session extras, where the players and the car read it.
 */
public class EqualizerPanelListener implements EqualizerPresetController.EqualizerPanel {
    public final SMusicPlayerService service;

    public EqualizerPanelListener(SMusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPresetChange(TEqualizerPreset currentPreset) {
        SMusicPlayerService.getPlayingQueue(service).setCurrentEqualizerPreset(currentPreset);
        SMusicPlayerService.updateEqualizerExtras(service);
    }
}
