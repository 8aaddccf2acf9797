/*
 * On click, steps the holder's selected index back by one, floored at zero. It then plays the
 * featured track at that index from the adapter's browser path.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

public class RadioTrackClickListener implements View.OnClickListener {

  public final RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder;
  public final RadioFMRecyclerViewAdapter adapter;

  public RadioTrackClickListener(RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder, RadioFMRecyclerViewAdapter adapter) {

    this.holder = holder;
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    // For example, index 3 becomes 2, while 0 becomes -1 and is reset to 0, so the first track
    // plays again.
    if (--holder.selectedIndex < 0) {
      holder.selectedIndex = 0;
    }
    adapter
        .playBrowerTrack(adapter.allBrowser.getPath(), adapter.featuredTracks.get(holder.selectedIndex));
  }
}
