/*
 * Sends a big-data log entry for an updated user playlist. Once the playlist's tracks arrive, it
 * gathers an identifier for each track and posts them with the playlist's id, title and creation
 * time, the user's uuid and email, and the current recommendation list id.
 */
package unnamed;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBMylistsUpdateDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistUpdateLogger implements IFetchCallback<List<STrack>> {
    public final FolderUpdateTask playlistHolder;

    public PlaylistUpdateLogger(FolderUpdateTask folderUpdateTask) {
        this.playlistHolder = folderUpdateTask;
    }

    @Override // com.dalranix.audioplayer.api.base.IFetchCallback
    public void onFetch(List<STrack> list) {
        List songIds = new ArrayList();
        // Each track contributes its song id when one is set. Without one, YouTube and Spotify
        // tracks use their source id, and a track on any other platform is reported to Crashlytics
        // and skipped. For example, a track with song id s1, a YouTube track with source v9 and a
        // third track with neither give [s1, v9] and one report.
        for (int i = 0; i < list.size(); i++) {
            MusicEntity musicEntity = list.get(i).m_trackEntity.m_musicEntity;
            String songId = musicEntity.getSongId();
            if (!TextUtils.isEmpty(songId)) {
                songIds.add(songId);
            } else if (musicEntity.getPlatform() != TMusicPlatform.YOUTUBE.getValue() && musicEntity.getPlatform() != TMusicPlatform.SPOTIFY.getValue()) {
                Crashlytics.logException(new RuntimeException("logMyPlaylistUpdate: songId not exist."));
            } else {
                songIds.add(musicEntity.getSourceId());
            }
        }
        // The update time is taken when the fetch completes, not when the playlist changed. An
        // empty Caltazo email is sent as null rather than as an empty string.
        SBigDataLog.insertMylistsUpdate(new SDBMylistsUpdateDTO(this.playlistHolder.playlist.getListId(),
                this.playlistHolder.playlist.getTitle(), this.playlistHolder.playlist.getCreateTime(),
                System.currentTimeMillis(), (String[]) songIds.toArray(new String[songIds.size()]),
                SUserModel.getUser().getUuid(),
                TextUtils.isEmpty(SUserModel.getUser().getCaltazoEmail()) ? null : SUserModel.getUser().getCaltazoEmail(),
                SCaltazo.getRecomlistId()));
    }
}
