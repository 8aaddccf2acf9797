/*
 * Fills the main adapter's singer section from a fetched playlist and refreshes only that
 * section's row.
 */
package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

public class RecommendPlaylistCallback implements IFetchCallback<SCaltazoPlaylist> {
  public final MainAdapter adapter;

  public RecommendPlaylistCallback(MainAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onFetch(SCaltazoPlaylist playlist) {
    int size = 0;

    // Each folder adds a singer item with its title and a running index starting at 0, then adds
    // the folder itself. Three folders get indices 0, 1 and 2, and both lists grow in step.
    for (SFolder folder : playlist) {
      MainAdapter.getSingerList(this.adapter).add(MainAdapter
          .createMusicObj(this.adapter, ShaitecType.SINGER, folder.folderEntity.getTitle(),
              size++, MainAdapter.getContext(this.adapter)
              .getString(R.string.findMusic_singer)));
      MainAdapter.getSingerFolderList(this.adapter).add(folder);
    }

    // One item at the singer section's position is updated with a payload, so its view holder
    // rebinds in place.
    this.adapter.notifyItemRangeChanged(
        MainAdapter.findItemPosition(this.adapter, ShaitecType.SINGER), 1,
        "PAYLOAD_UPDATE_VIEWHOLDER");
  }
}
