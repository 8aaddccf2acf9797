/*
 * Handles a failed Volley request for the YouTube list fragment. It hides the line2 view under the
 * fragment's root and shows the fragment's no-data view, without reading the error itself.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.mymusic.MyYoutubeFragment;

public class MyYoutubeErrorListener implements Response.ErrorListener {
	
	public final MyYoutubeFragment fragment;

	public MyYoutubeErrorListener(MyYoutubeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		MyYoutubeFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.GONE);

		MyYoutubeFragment.getYoutubeNoDataView(fragment).setVisibility(View.VISIBLE);
	}
	
}
