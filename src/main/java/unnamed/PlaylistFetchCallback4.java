package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.musiclist.MusicListActivityPresenter;

import java.util.List;

public class PlaylistFetchCallback4 implements IFetchCallback<List<SCaltazoPlaylist>>{

    public final MusicListActivityPresenter presenter;

    public PlaylistFetchCallback4(final MusicListActivityPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFetch(List<SCaltazoPlaylist> playLists) {
        // Playlists are matched by exact title. Every match adds its folders and calls dataReady,
        // so duplicate titles notify more than once.
        for (SCaltazoPlaylist playlist : playLists) {
            if (playlist.getTitle().equals(MusicListActivityPresenter.getTitle(this.presenter))) {
                int i = 0;
                // i is the folder's position within this playlist and restarts at 0 for each
                // match.
                for (SFolder folder : playlist) {
                    MusicListActivityPresenter.addMusicTo(this.presenter, folder.folderEntity.getTitle(), i, MusicListActivityPresenter.getTitle(this.presenter));
                    i += 1;
                }
                MusicListActivityPresenter.getListener(this.presenter).dataReady(MusicListActivityPresenter.getMusicList(this.presenter));
            }
        }
    }
}
