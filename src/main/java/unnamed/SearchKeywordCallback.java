package unnamed;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

/**
 * "Search" in a track's settings dialog opens the search screen with the new keyword.
 */
public class SearchKeywordCallback implements MusicSettingDialog.Callback {
    public final FolderBrowserFragment fragment;

    public SearchKeywordCallback(FolderBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchMusic(String keyWord) {
        SearchForBackActivity.Parameter parameter = new SearchForBackActivity.Parameter();
        parameter.defaultKeyword = keyWord;
        parameter.tabIndex = 2;
        SearchForBackActivity.startActivity(fragment.getContext(), parameter);
    }
}
