/*
 * Volley error listener whose only action is a debug log line under the tag "aaa" with the error's
 * string form. A null error is logged as "error=null".
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.kkbox.SKKBOXPlaylistsByCate;

public class KkboxErrorListener implements Response.ErrorListener {

    public final SKKBOXPlaylistsByCate playlistsByCate;

    public KkboxErrorListener(SKKBOXPlaylistsByCate playlistsByCate) {
        this.playlistsByCate = playlistsByCate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("aaa", "error=" + error);
    }
}
