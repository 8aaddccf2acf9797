/*
 * Writes each checked-state change of a favorite toggle into the adapter's mListIsSelected, at the
 * position captured when the listener was built.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.view.radio.RadioFMFavoriteItemAdapter;

public class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final RadioFMFavoriteItemAdapter adapter;
    public final int position;

    public FavoriteCheckListener(RadioFMFavoriteItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position never changes, so the list must still hold that index or set throws
        // IndexOutOfBoundsException.
        adapter.mListIsSelected.set(position, isChecked);
    }
}
