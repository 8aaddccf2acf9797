package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.FolderBrowser;

import java.util.List;

/**
 * A further page of a folder: the browser adds it to what it keeps, then hands it to its
 * observers.
 */
public class FolderBrowseCallback implements IFetchCallback<List<STrack>> {
    public final FolderBrowser browser;

    public FolderBrowseCallback(FolderBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onFetch(List<STrack> tracks) {
        browser.onMoreDataPerformed(tracks);
        FolderBrowser.dispatchData(browser, tracks);
    }
}
