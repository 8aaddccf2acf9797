/*
 * Broadcast receiver that marks the search fragment's local results as pending when a
 * DATA_CHANGE_MY_MUSIC broadcast arrives. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

public class DataChangeReceiver extends BroadcastReceiver {
    public final SearchMusicContextFragment fragment;

    public DataChangeReceiver(SearchMusicContextFragment searchMusicContextFragment) {
        this.fragment = searchMusicContextFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
            SearchMusicContextFragment.setLocalPending(this.fragment, true);
        }
    }
}
