package unnamed;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

/**
 * Taps on a playlist page: a track plays within this list, its option button opens the track
 * options.
 */
public class AdapterDataListener implements TrackListAdapter.OnItemClickListener {
    public final MusicPlayListFragment fragment;

    public AdapterDataListener(MusicPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int dataIndex) {
        STrack track = (STrack) MusicPlayListFragment.getTracks(fragment).get(dataIndex);
        MusicPlayListFragment.getBaseActivity(fragment).playMusicByMediaId(
                MusicPlayListFragment.getFolderBrowser(fragment).getPath(), track.m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void onOptionClick(int dataIndex) {
        new MusicSettingDialog(fragment.getContext(), (STrack) MusicPlayListFragment.getTracks(fragment).get(dataIndex),
                MusicPlayListFragment.getGaCode(fragment)).show();
    }
}
