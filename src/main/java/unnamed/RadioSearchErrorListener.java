/*
 * On a Volley error it prints the stack trace and passes an empty track list, with the caller's
 * callback, to the fetcher from SRadioSearch.getTrackDuration instead of reporting the error to
 * the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.youtube.SRadioSearch;

import java.util.ArrayList;

public class RadioSearchErrorListener implements Response.ErrorListener {
    public final IFetchCallback callback;
    public final SRadioSearch search;

    public RadioSearchErrorListener(SRadioSearch sRadioSearch, IFetchCallback iFetchCallback) {
        this.search = sRadioSearch;
        this.callback = iFetchCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // A fresh empty list is built on each error, so calls share no state.
        ArrayList<STrack> tracks = new ArrayList<>();
        SRadioSearch.getTrackDuration(this.search).fetch(tracks, this.callback);
    }
}
