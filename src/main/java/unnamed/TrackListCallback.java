/*
 * Stores fetched tracks in the speech storage, reads them back as a folder and starts a search in
 * it; any failure is reported to the error delegate instead.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class TrackListCallback implements IFetchCallback<List<STrack>> {
  public final SpeechSearchHandler manager;

  public TrackListCallback(SpeechSearchHandler manager) {
    this.manager = manager;
  }

  @Override
  public void onFetch(List<STrack> trackList) {
    try {
      // The success and error paths use the same "/playlist/search" path. The error message may be
      // null if the exception carries none.
      SpeechSearchHandler.getSpeechStorage(manager).insert(trackList);
      SFolder folder = SpeechSearchHandler.getSpeechStorage(manager).queryFolder(SpeechSearchHandler.getContext(manager));
      SpeechSearchHandler.delegateSearchInFolder(manager, folder, "/playlist/search", 0);
    } catch (Exception e) {
      SpeechSearchHandler.delegateNotifyError(manager, e.getMessage(), "/playlist/search");
    }
  }
}
