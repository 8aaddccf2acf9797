/*
 * Turns received action paths into equalizer preset changes on the held media controller. Each of
 * "/player/eq/1" through "/player/eq/7" selects one preset and applies it through
 * SMusicPlayerService. Any other action falls through the switch and changes nothing.
 */
package unnamed;

import android.support.v4.media.session.MediaControllerCompat;

import com.caltazo.obuservicephone.ActionHandler;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

public class EqualizerActionHandler extends ActionHandler {

    /**
     * Controller handed to every preset change; it is public and non-final, so it can be replaced
     * after construction.
     */
    public MediaControllerCompat mediaController;


    public EqualizerActionHandler(MediaControllerCompat mediaController) {
        this.mediaController = mediaController;
    }

    @Override
    public void onActionReceived(String action, String param) {
        // Numbers map to presets in this order: 1 opera, 2 pop, 3 jazz, 4 classical, 5 rock, 6
        // dance, 7 standard. A null action throws NullPointerException, because a switch on a
        // String calls hashCode.
        switch (action) {
            case "/player/eq/1":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.OPERA);
                return;
            case "/player/eq/2":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.POP);
                return;
            case "/player/eq/3":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.JAZZ);
                return;
            case "/player/eq/4":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.CLASSICAL);
                return;
            case "/player/eq/5":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.ROCK);
                return;
            case "/player/eq/6":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.DANCE);
                return;
            case "/player/eq/7":
                SMusicPlayerService.setEqualizerPreset(this.mediaController, TEqualizerPreset.STANDARD);
                return;
        }
    }

}
