package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.musiclist.MusicListActivityPresenter;

import java.util.List;

public class MusicListRecommendTagsCallback implements IFetchCallback<List<SCaltazoPlaylist>>{

    public final MusicListActivityPresenter presenter;

    public MusicListRecommendTagsCallback(final MusicListActivityPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFetch(List<SCaltazoPlaylist> playLists) {
        // Playlists are matched by exact title. Every match adds its folders and calls dataReady,
        // so duplicate titles notify more than once.
        for (SCaltazoPlaylist playlist : playLists) {
            if (playlist.getTitle().equals(this.presenter.title)) {
                int i = 0;
                // i is the folder's position within this playlist and restarts at 0 for each
                // match.
                for (SFolder folder : playlist) {
                    this.presenter.addMusic(folder.folderEntity.getTitle(), i, this.presenter.title);
                    i += 1;
                }
                this.presenter.listener.dataReady(this.presenter.musicList);
            }
        }
    }
}
