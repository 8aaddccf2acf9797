/*
 * Handles a tap on a playlist row by opening a MyMusicCoverListFragment for that folder. The
 * folder's title, creator, icon URL, serialized form and the adapter's folder id go into the
 * fragment's arguments. The fragment is then added over fragment_layout with a back-stack entry,
 * and the activity's registration hint dialog is shown.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.entities.SFolderEntity;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicType;
import com.dalranix.audioplayer.view.mymusic.MyPlaylistAdapter;
import com.dalranix.audioplayer.view.mymusic.MyPlaylistAdapter.ItemViewHolder;

public class MyPlaylistClickListener implements View.OnClickListener {
    public final MyPlaylistAdapter adapter;
    public final SFolderEntity folderEntity;
    public final SFolder folder;
    public final ItemViewHolder holder;

    public MyPlaylistClickListener(MyPlaylistAdapter myPlaylistAdapter, SFolderEntity sFolderEntity,
                                   SFolder sFolder, ItemViewHolder itemViewHolder) {
        this.adapter = myPlaylistAdapter;
        this.folderEntity = sFolderEntity;
        this.folder = sFolder;
        this.holder = itemViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Only the folder id E50-53 triggers the extra vLog call. getFolderId must not return null
        // here, or equals throws.
        if (MyPlaylistAdapter.getFolderId(this.adapter).equals("E50-53")) {
            GA.getInstance().vLog("E50-53");
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", this.folderEntity.title);
        // The creator goes under the key "word", so the fragment must read it by that key.
        bundle.putString("word", this.folderEntity.creator);
        bundle.putString("url", this.folderEntity.iconUrl);
        // The folder is passed as the string from serializeFolder, so the fragment has to rebuild
        // it from ARG_FOLDER_STRING.
        bundle.putString("ARG_FOLDER_STRING", this.folder.serializeFolder());
        // The int value of MyMusicType.NON is passed, not the enum itself.
        bundle.putInt("type", MyMusicType.NON.getValue());
        // The same folder id is also passed under "GA".
        bundle.putString("GA", MyPlaylistAdapter.getFolderId(this.adapter));
        Fragment myMusicCoverListFragment = new MyMusicCoverListFragment();
        // Arguments are set before the transaction attaches the fragment. The row's context must
        // be a BaseActivity or the casts below throw. add keeps the current fragment beneath the
        // new one, and the back-stack entry lets Back remove it.
        myMusicCoverListFragment.setArguments(bundle);
        ((BaseActivity) this.holder.rootLayout.getContext()).getSupportFragmentManager().
                beginTransaction().add(R.id.fragment_layout, myMusicCoverListFragment).
                addToBackStack(null).commit();
        ((BaseActivity) this.holder.rootLayout.getContext()).showRegisterHintFullDialog();
    }
}
