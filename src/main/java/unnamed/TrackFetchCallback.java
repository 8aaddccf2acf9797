/*
 * When tracks arrive, inserts them into the handler's speech storage and then continues with
 * delegateSearchFolder for the saved key and index.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class TrackFetchCallback implements IFetchCallback<List<STrack>> {
    public final int index;
    public final String key;
    public final SpeechSearchHandler handler;

    public TrackFetchCallback(SpeechSearchHandler speechSearchHandler, String str, int i) {
        this.handler = speechSearchHandler;
        this.key = str;
        this.index = i;
    }

    @Override
    public void onFetch(List<STrack> list) {
        // The insert comes first, so storage already holds these tracks when the next folder
        // search starts.
        SpeechSearchHandler.getSpeechStorage(this.handler).insert(list);
        SpeechSearchHandler.delegateSearchFolder(this.handler, this.key, this.index);
    }
}
