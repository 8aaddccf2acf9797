/*
 * On a completed folder fetch, appends an entry titled "Guess you like" to the presenter's list
 * and then passes the presenter's musicList to its listener's dataReady.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.musiclist.MusicListActivityPresenter;

public class MusicListFetchCallback implements IFetchCallback<SFolder> {

    public final MusicListActivityPresenter presenter;

    public MusicListFetchCallback(MusicListActivityPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFetch(SFolder data) {
        // Added before notifying, so the listener receives a list that already holds this entry.
        presenter.addMusic("猜你喜歡", 0, "");
        presenter.listener.dataReady(presenter.musicList);
    }
}
