package unnamed;

import org.cybergarage.upnp.std.av.player.PlayListControl;

import java.util.ArrayList;

/**
 * The music list of a PlayListControl.
 */
public class MusicList<T extends PlayListControl.MusicItem> extends ArrayList<T> {
    public final PlayListControl<T> control;

    public MusicList(PlayListControl<T> control) {
        this.control = control;
    }
}
