package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.FolderBrowser;

import java.util.List;

/**
 * The first page of a folder: the browser keeps it as the whole list, then hands it to its
 * observers.
 */
public class FolderFirstDataCallback implements IFetchCallback<List<STrack>> {
    public final FolderBrowser browser;

    public FolderFirstDataCallback(FolderBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onFetch(List<STrack> tracks) {
        browser.onFirstDataPerformed(tracks);
        FolderBrowser.dispatchData(browser, tracks);
    }
}
