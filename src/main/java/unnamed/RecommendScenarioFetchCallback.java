package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.musiclist.MusicListActivityPresenter;

/**
 * One page per scenario list, in list order, then the pages go to the screen.
 */
public class RecommendScenarioFetchCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MusicListActivityPresenter presenter;

    public RecommendScenarioFetchCallback(MusicListActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        int index = 0;
        for (SFolder folder : playlist) {
            presenter.addMusic(folder.folderEntity.getTitle(), index++, presenter.title);
        }
        presenter.listener.dataReady(presenter.musicList);
    }
}
