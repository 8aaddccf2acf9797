/*
 * Opens a folder browser when a folder in the search results is clicked. The clicked folder is
 * serialized into a parameter object together with the search fragment's target folder. That
 * object is stored as Gson JSON in a new fragment's arguments. The new fragment is then added on
 * top of the current screen.
 */
package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

public class FolderItemClickListener implements FolderAdapter.ItemClickListener {
    public final SearchSpotifyFragment fragment;

    public FolderItemClickListener(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int index) {
        FolderBrowserFragment.Parameter parameter = new FolderBrowserFragment.Parameter();
        // The click index is used directly as a position in the fragment's albums list, so both
        // must follow the adapter's order. The item is cast to SFolder before serializing.
        parameter.folderJson = ((SFolder) SearchSpotifyFragment.getAlbums(fragment).get(index)).serializeFolder();
        parameter.gaTag = "E30-5350";
        // The target folder JSON is passed through unchanged from the search fragment's own
        // arguments. Bundle.getString gives null when that key is absent.
        parameter.targetFolderJson = fragment.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
        FolderBrowserFragment folderBrowserFragment = new FolderBrowserFragment();
        Bundle bundle = new Bundle();
        // The whole parameter object travels as one JSON string under the "save" key, which the
        // receiving fragment has to parse.
        bundle.putString("save", new Gson().toJson(parameter));
        // The new fragment is added rather than replacing the current one, and it goes on the back
        // stack. Pressing back therefore removes it and shows the search results again.
        folderBrowserFragment.setArguments(bundle);
        ((BaseActivity) fragment.getContext()).getSupportFragmentManager()
                .beginTransaction().add(R.id.fragment_layout, folderBrowserFragment).addToBackStack(null).commit();
    }
}
