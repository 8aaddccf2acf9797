package unnamed;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of all music that have no song id of the backend yet.
 */
public class MusicEntityFetch implements IFetch<List<MusicEntity>> {

    @Override
    public void fetch(IFetchCallback<List<MusicEntity>> callback) {
        List<MusicEntity> result = new ArrayList<>();
        try (SDbController dbController = new SDbController(SLocal.appContext)) {
            dbController.init();
            for (PlaylistEntity playlistEntity : dbController.getPlaylist(dbController.getAllSongFolder())) {
                if (TextUtils.isEmpty(playlistEntity.getMusic().getSongId())) {
                    result.add(playlistEntity.getMusic());
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        callback.onFetch(result);
    }
}
