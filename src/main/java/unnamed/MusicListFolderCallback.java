/*
 * Wraps each fetched folder in a new RemoteFolderBrowser and passes it to the presenter's listener
 * as ready data.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;

public class MusicListFolderCallback implements IFetchCallback<SFolder> {
  public final MusicListFragmentPresenter presenter;

  public MusicListFolderCallback(MusicListFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onFetch(SFolder folder) {
    // presenter.listener must be set before the fetch completes.
    presenter.listener.dataReady(new RemoteFolderBrowser(folder));
  }
}
