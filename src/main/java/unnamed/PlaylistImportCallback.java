package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.mymusic.MySpotifyFragment;

/**
 * A failed Spotify playlist import hides the list's divider and shows the no-data view.
 */
public class PlaylistImportCallback implements Response.ErrorListener {
    public final MySpotifyFragment fragment;

    public PlaylistImportCallback(MySpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MySpotifyFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.GONE);
        MySpotifyFragment.getNoDataLayout(fragment).setVisibility(View.VISIBLE);
    }
}
