/*
 * Click handler for one radio list row. It reports the row's track and the adapter's selected
 * index to the adapter's item click listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.main.MainRadioAdapter;

public class RadioItemClickListener implements View.OnClickListener {
    public final MainRadioAdapter.ViewHolder holder;
    public final MainRadioAdapter adapter;

    public RadioItemClickListener(MainRadioAdapter.ViewHolder holder, MainRadioAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time. A holder reports NO_POSITION while it is unbound or
        // removed, and that value would fail the track list lookup.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;

        MainRadioAdapter.getRadioItemOnClickListener(adapter).vOnClick((STrack) MainRadioAdapter.getTracks(adapter).get(holder.getAdapterPosition()), MainRadioAdapter.getSelectedIndex(adapter));
    }
}
