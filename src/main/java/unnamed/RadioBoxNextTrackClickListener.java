package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

public class RadioBoxNextTrackClickListener implements View.OnClickListener {
    public final RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder;
    public final RadioFMRecyclerViewAdapter adapter;

    public RadioBoxNextTrackClickListener(RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder, RadioFMRecyclerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Moves to the next featured track. Past the last one it clamps to the last index, so
        // repeated clicks replay the final track.
        int selectedIndex = ++holder.selectedIndex;
        if (selectedIndex >= adapter.featuredTracks.size()) {
            holder.selectedIndex = adapter.featuredTracks.size() - 1;
        }

        // Reads the index again after clamping, so get() always receives a value below size().
        adapter
                .playBrowerTrack(adapter.allBrowser.getPath(),
                        adapter.featuredTracks.get(holder.selectedIndex));
    }
}
