package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

/**
 * Starts speech recognition for the search box; the spoken text comes back to the fragment's
 * onActivityResult under request code 1.
 */
public class MicClickListener implements View.OnClickListener {
    public final SearchMusicContextFragment fragment;

    public MicClickListener(SearchMusicContextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivityForResult(fragment.speechIntent, 1);
    }
}
