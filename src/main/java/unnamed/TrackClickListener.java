/*
 * Click handler for the search track list. A row click plays the chosen track through the hosting
 * activity, and an option click opens a music setting dialog for it. Both look up the track by
 * adapter position in the fragment's tracks list.
 */
package unnamed;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;

public class TrackClickListener implements TrackListAdapter.OnItemClickListener {

    public final SearchSpotifyFragment fragment;

    public TrackClickListener(SearchSpotifyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Plays using the search's path plus the source id of the clicked track's music entity; the
     * host activity must be a BaseActivity or the cast fails.
     */
    @Override
    public void onItemClick(int position) {
        ((BaseActivity) fragment.getActivity())
                .playMusicByMediaId(SearchSpotifyFragment.getTrackSearch(fragment).getPath()
                        , ((STrack) SearchSpotifyFragment.getTracks(fragment).get(position)).m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * The label is the GA platform tag for the track's platform, passed with the fixed string as
     * the dialog's string pair; the false argument is handed to the dialog as is.
     */
    @Override
    public void onOptionClick(int position) {
        String label = GA.getInstance().obtainPlatformTag(
                TMusicPlatform.identify(((STrack) SearchSpotifyFragment.getTracks(fragment).get(position)).m_trackEntity.m_musicEntity.getPlatform()));
        MusicSettingDialog dialog = new MusicSettingDialog(fragment.getContext(), (STrack) SearchSpotifyFragment.getTracks(fragment).get(position)
                , false, new String[]{"E30-5310", label});

        // The target folder JSON comes from the fragment arguments under
        // ARG_TARGET_FOLDER_JSON_STRING.
        dialog.setTargetFolderJson(fragment.getArguments().getString("ARG_TARGET_FOLDER_JSON_STRING"));
        // The dialog's callback wraps this listener, not the fragment.
        dialog.setCallback(new SearchMusicCallback(this));
        dialog.show();
    }
}
