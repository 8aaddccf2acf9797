package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalranix.audioplayer.view.search.SearchLocalListFragment;

/**
 * My music changed: the local results are searched again with the current keyword, if there is
 * one.
 */
public class LocalDataChangeReceiver extends BroadcastReceiver {
    public final SearchLocalListFragment fragment;

    public LocalDataChangeReceiver(SearchLocalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.isEmpty(fragment.keyword)) {
            fragment.vSearch(fragment.keyword);
        }
    }
}
