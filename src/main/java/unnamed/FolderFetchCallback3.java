package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;

/**
 * Hands the fetched guess-you-like list to the playlist page, wrapped in a RemoteFolderBrowser.
 */
public class FolderFetchCallback3 implements IFetchCallback<SFolder> {
    public final MusicListFragmentPresenter presenter;

    public FolderFetchCallback3(MusicListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFetch(SFolder folder) {
        presenter.listener.dataReady(new RemoteFolderBrowser(folder));
    }
}
