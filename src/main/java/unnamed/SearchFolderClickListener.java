/*
 * Click handler for the folder list in the search fragment: it opens a folder browser fragment for
 * the tapped folder, passing its parameters as one Gson-serialized string.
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

public class SearchFolderClickListener implements FolderAdapter.ItemClickListener {
    public final SearchSpotifyFragment fragment;

    public SearchFolderClickListener(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        final FolderBrowserFragment.Parameter parameter = new FolderBrowserFragment.Parameter();
        // position indexes the fragment's artist list, whose items are cast to SFolder.
        final SFolder folder = (SFolder) SearchSpotifyFragment.getArtists(fragment).get(position);
        parameter.folderJson = folder.serializeFolder();
        parameter.gaTag = "E30-5330";
        // fragment here is still the field, since the local of the same name is declared after
        // this line. getString yields null when the key is absent.
        parameter.targetFolderJson = fragment.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING");
        final Fragment fragment = new FolderBrowserFragment();
        final Bundle bundle = new Bundle();
        // All parameter fields travel as one JSON string under the key save.
        bundle.putString("save", new Gson().toJson(parameter));
        fragment.setArguments(bundle);
        ((BaseActivity) this.fragment.getContext()).getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).addToBackStack(null).commit();
    }
}
