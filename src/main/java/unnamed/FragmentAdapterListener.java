package unnamed;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.SearchYoutubeFragment;

/**
 * Taps in the YouTube search results: a row plays its track from the search's path, the option
 * button opens the track's settings dialog, whose "search" goes back to this search.
 */
public class FragmentAdapterListener implements TrackListAdapter.OnItemClickListener {
    public final SearchYoutubeFragment fragment;

    public FragmentAdapterListener(SearchYoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        ((BaseActivity) fragment.getActivity()).playMusicByMediaId(SearchYoutubeFragment.getFolderBrowser(fragment).getPath(),
                ((STrack) SearchYoutubeFragment.getTracks(fragment).get(position)).m_trackEntity.m_musicEntity.getSourceId());
    }

    @Override
    public void onOptionClick(int position) {
        STrack track = (STrack) SearchYoutubeFragment.getTracks(fragment).get(position);
        String platformTag = GA.getInstance().obtainPlatformTag(
                TMusicPlatform.identify(track.m_trackEntity.m_musicEntity.getPlatform()));
        MusicSettingDialog dialog = new MusicSettingDialog(fragment.getContext(), track, false,
                new String[]{"E30-5210", platformTag});
        dialog.setTargetFolderJson(fragment.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING"));
        dialog.setCallback(new SearchYoutubeOptionSearchMusicCallback(this));
        dialog.show();
    }
}
