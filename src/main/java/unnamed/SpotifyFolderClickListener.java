/*
 * Click handler that opens the clicked playlist in a folder browser stacked over the search
 * screen. It serializes the folder at the clicked position and adds a fixed tag and the target
 * folder. The new fragment gets all of it as one Gson string.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

public class SpotifyFolderClickListener implements FolderAdapter.ItemClickListener {
    public final SearchSpotifyFragment fragment;

    public SpotifyFolderClickListener(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        FolderBrowserFragment.Parameter parameter = new FolderBrowserFragment.Parameter();
        parameter.folderJson = ((SFolder) SearchSpotifyFragment.getPlaylists(fragment).get(position)).serializeFolder();
        parameter.gaTag = "E30-5370";
        // The search fragment must have arguments; if the key is absent, the target is left null.
        parameter.targetFolderJson = fragment.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
        Fragment fragment = new FolderBrowserFragment();
        Bundle arg = new Bundle();
        arg.putString("save", new Gson().toJson(parameter));
        // The local fragment shadows the field, so the qualified reference below reaches the
        // search fragment, whose context must be a BaseActivity; the browser is added on top and
        // put on the back stack.
        fragment.setArguments(arg);
        ((BaseActivity) SpotifyFolderClickListener.this.fragment.getContext())
                .getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_layout, fragment)
                .addToBackStack(null)
                .commit();
    }
}
