package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Sends the playlist changes gathered during the notifier's delay, one push per playlist.
 */
public final class PlaylistDispatchTask implements Runnable {
    public final PlaylistChangeNotifier notifier;

    public PlaylistDispatchTask(PlaylistChangeNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        HashSet<String> pending = PlaylistChangeNotifier.getPendingActions(notifier);
        ArrayList<String> paths = new ArrayList<String>(pending);
        pending.removeAll(paths);
        for (String path : paths) {
            PlaylistChangeNotifier.dispatchChange(notifier, path);
        }
    }
}
