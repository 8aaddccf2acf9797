/*
 * Handles taps in a SearchKKBoxFragment's track list. A row tap asks the hosting BaseActivity to
 * play the track's source id under the folder browser's path. An option tap opens a
 * MusicSettingDialog for that track, with the "E30-5210" code, its platform tag, the fragment's
 * target folder JSON and a MusicSearchCallback.
 */
package unnamed;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.SearchKKBoxFragment;

public class SearchItemClickListener implements TrackListAdapter.OnItemClickListener
{
    public final SearchKKBoxFragment fragment;

    public SearchItemClickListener(SearchKKBoxFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position)
    {
        ((BaseActivity) fragment.getActivity()).playMusicByMediaId(
                SearchKKBoxFragment.getFolderBrowser(fragment).getPath(),
                ((STrack) SearchKKBoxFragment.getTracks(fragment).get(position)).m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void onOptionClick(int position)
    {
        // The track's raw platform value goes through TMusicPlatform.identify before the tag
        // lookup. position indexes the fragment's track list and must be within its range.
        String platformTag = GA.getInstance().obtainPlatformTag(
                TMusicPlatform.identify(((STrack) SearchKKBoxFragment.getTracks(fragment).get(position))
                        .m_trackEntity.m_musicEntity.getPlatform()));
        MusicSettingDialog dialog = new MusicSettingDialog(
                fragment.getContext(), (STrack) SearchKKBoxFragment.getTracks(fragment).get(position),
                false, new String[]{"E30-5210", platformTag});

        // getArguments() must be non-null here, and a missing key passes null as the target
        // folder.
        dialog.setTargetFolderJson(fragment.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING"));
        dialog.setCallback(new MusicSearchCallback(this));
        dialog.show();
    }

}
