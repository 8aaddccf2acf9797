/*
 * Dispatches on the broadcast action. The auto-scroll action scrolls the fragment's list to the
 * entry for the given source id. Any other action works only when the fragment's platform is
 * local: it clears the track list and calls preferFirstData on the track search with the current
 * keyword.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackFragment;

/**
 * 广播触发歌曲列表滚动到指定位置
 * 有两种用途，一种是滚动到指定来源的位置，一种是在本地平台下刷新数据源，具体取决于Intent的Action
 */
public class SearchAutoScrollReceiver extends BroadcastReceiver {
    private final SearchTrackFragment fragment;

    public SearchAutoScrollReceiver(SearchTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() is used directly, so an intent with no action throws NullPointerException
        // here.
        if (intent.getAction().equals("ACTION_AUTO_SCROLL")) {
            String sourceId = intent.getStringExtra("ARG_SOURCE_ID");
            fragment.autoScrollToPosition(sourceId);
        } else if (TMusicPlatform.identify(SearchTrackFragment.getParameter(fragment).platform) == TMusicPlatform.LOCAL) {
            SearchTrackFragment.getTracks(fragment).clear();
            SearchTrackFragment.getTrackSearch(fragment).preferFirstData(SearchTrackFragment.getParameter(fragment).keyword);
        }
    }
}
