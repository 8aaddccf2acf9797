package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.main.MainAdapter;

/**
 * "More stations" of the radio row: goes to the Radio tab.
 */
public class RadioMoreClickListener implements View.OnClickListener {
    public final MainAdapter adapter;

    public RadioMoreClickListener(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) MainAdapter.getContext(adapter)).onTabMenuSelect(STabMenu.TabMenuItem.RADIO);
    }
}
