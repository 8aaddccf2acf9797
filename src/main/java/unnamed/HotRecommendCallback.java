package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;

/**
 * Plays the hot recommendation asked for from the car: its first list, as playRecommendation plays
 * the other recommendation lists by path.
 */
public class HotRecommendCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final SMusicPlayerService service;

    public HotRecommendCallback(SMusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        if (playlist != null && !playlist.isEmpty()) {
            service.playMusicByMediaId(playlist.get(0).folderEntity.getPath(), "LLC");
        }
    }
}
