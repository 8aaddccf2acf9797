package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.musicsetting.AlreadyFolderAdapter;

/**
 * Adds the picker's tracks to the tapped folder and leaves the picker, as creating a folder does.
 */
public class FolderRowClickListener implements View.OnClickListener {
    public final AlreadyFolderAdapter adapter;
    public final AlreadyFolderAdapter.FolderViewHolder holder;

    public FolderRowClickListener(AlreadyFolderAdapter adapter, AlreadyFolderAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        STrack[] tracks = new STrack[adapter.musicEntities.size()];
        for (int i = 0; i < tracks.length; i++) {
            MusicEntity musicEntity = adapter.musicEntities.get(i);
            tracks[i] = SAPI.generateTrack(musicEntity);
        }
        SLocal.addTrackToPlaylist(adapter.folders.get(holder.getAdapterPosition()), tracks);
        ((FragmentActivity) adapter.context).getSupportFragmentManager().popBackStackImmediate();
    }
}
