package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;

import java.util.List;

public class YoutubeDurationErrorFallbackListener implements Response.ErrorListener {
    public final YoutubeTrackDurationFetcher owner;
    public final IFetchCallback callback;
    public final List fallbackList;

    public YoutubeDurationErrorFallbackListener(YoutubeTrackDurationFetcher fetcher, IFetchCallback fetchCallback, List list) {
        this.owner = fetcher;
        this.callback = fetchCallback;
        this.fallbackList = list;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any network error hands the caller the fallback list. If onFetch throws, the error is
        // never logged.
        this.callback.onFetch(this.fallbackList);
        Crashlytics.logException(error);
    }
}
