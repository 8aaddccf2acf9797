/*
 * Click handler for a playlist item that opens a FolderBrowserFragment for one folder. It packs
 * the folder's serialized form, a personal-list flag and a tag from the adapter into a Parameter.
 * It passes that to the fragment as JSON in its arguments, then adds the fragment on top of the
 * activity's content with a back-stack entry.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.mymusic.MyPlaylistAdapter;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

public class FolderPlaylistClickListener implements View.OnClickListener {
    public final MyPlaylistAdapter playlistAdapter;
    public final SFolder folder;
    public final MyPlaylistAdapter.ItemViewHolder holder;

    public FolderPlaylistClickListener(MyPlaylistAdapter playlistAdapter1, SFolder folder, MyPlaylistAdapter.ItemViewHolder holder) {
        playlistAdapter = playlistAdapter1;
        this.folder = folder;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FolderBrowserFragment.Parameter parameter = new FolderBrowserFragment.Parameter();
        parameter.isPersonalList = true;
        parameter.folderJson = folder.serializeFolder();
        parameter.gaTag = MyPlaylistAdapter.getFolderId(playlistAdapter);


        Fragment fragment1 = new FolderBrowserFragment();

        Bundle bundle1 = new Bundle();
        // The whole Parameter travels as one Gson JSON string under the key "save".
        bundle1.putString("save", new Gson().toJson(parameter));
        // The item view's context must be a BaseActivity or the cast below throws; add() keeps the
        // current fragment underneath, and Back pops the new one.
        fragment1.setArguments(bundle1);

        ((BaseActivity) holder.rootLayout.getContext()).getSupportFragmentManager()
                .beginTransaction().add(R.id.fragment_layout, fragment1).addToBackStack(null)
                .commit();
    }
}
