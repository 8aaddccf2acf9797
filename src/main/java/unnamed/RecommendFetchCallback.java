package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.aidlStructure.SongInfo;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.view.main.EnumWithMain;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.main.MainAdapter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.util.List;

/**
 * Home gets one banner row per "new hits" list, right after the campaign banner; the adapter fills
 * the banners from the same lists. Each list is also an entry of the menu that apps bound over
 * AIDL read.
 */
public class RecommendFetchCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final MainActivity activity;
    public final List<EnumWithMain> rows;

    public RecommendFetchCallback(MainActivity activity, List<EnumWithMain> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        int position = 0;
        while (position < rows.size() && rows.get(position).caltazoType != ShaitecType.CAMPAIGN) {
            position++;
        }
        if (position == rows.size()) {
            position--;
        }
        for (SFolder folder : playlist) {
            SMusicPlayerService.currentMenuList.add(activity.packageMusicMenu(folder.folderEntity.getTitle(),
                    folder.folderEntity.getArtUrl(), SongInfo.PLAYCONTROL_CODE_NEWHITS));
            rows.add(++position, new EnumWithMain(ShaitecType.NEWHITS,
                    activity.getString(R.string.findMusic_newHits), MainAdapter.ViewHolderType.TYPE_E));
        }
        MainActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
