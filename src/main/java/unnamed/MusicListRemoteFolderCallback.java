package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;

public class MusicListRemoteFolderCallback implements IFetchCallback<SFolder> {
    public final MusicListFragmentPresenter presenter;

    public MusicListRemoteFolderCallback(MusicListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Wraps the fetched folder in a RemoteFolderBrowser and hands it to the presenter's listener
     * as ready data.
     */
    @Override
    public void onFetch(SFolder folder) {
        presenter.listener.dataReady(new RemoteFolderBrowser(folder));
    }
}
