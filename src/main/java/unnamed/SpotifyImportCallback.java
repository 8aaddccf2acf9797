package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.mymusic.MyKKBOXFragment;

/**
 * A failed playlist import on the KKBOX tab hides the list's divider and shows the no-data view.
 */
public class SpotifyImportCallback implements Response.ErrorListener {
    public final MyKKBOXFragment fragment;

    public SpotifyImportCallback(MyKKBOXFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyKKBOXFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.GONE);
        MyKKBOXFragment.getNoDataView(fragment).setVisibility(View.VISIBLE);
    }
}
