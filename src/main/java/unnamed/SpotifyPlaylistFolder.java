package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.List;

public class SpotifyPlaylistFolder extends SFolder {

    public final STrackModel trackModel;

    public String playlistId;

    public SSpotifyOptions options;

    public SpotifyPlaylistFolder(Context context,SSpotifyOptions options,FolderEntity entity) {
        super(entity);
        trackModel = new STrackModel(context);
        this.options = options;
    }

    public static String setPlaylistId(SpotifyPlaylistFolder folder, String playlistId) {
        folder.playlistId = playlistId;
        return playlistId;
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        if (TextUtils.isEmpty(playlistId)) {
            clear();
            try {
                callback.onFetch(this);
            } catch (Exception e) {
                // errors from the callback are ignored
            }
            return;
        }
        trackModel.fetchPlaylistTracks(new SpotifyPlaylistTrackListCallback(this,callback),playlistId);
    }

    @Deprecated
    public SpotifyPlaylistFolder(Context context,SSpotifyOptions options,@NonNull SFolderEntity entity) {
        super(entity);
        trackModel = new STrackModel(context);
        this.options = options;
    }

    @Override
    public void fetch(String keyword,IFetchCallback<List<STrack>> callback) {
        String mark = super.folderEntity.getListId() + "?limit=" + options.m_limit;
        trackModel.fetchPlaylistTracks(new PreferMoreTrackCallback(this,callback),mark);
    }

}
