/*
 * Click listener for one radio list row that passes the row's item and the adapter's current
 * selectedPosition to the adapter's radioItemOnClickListener.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.radio.RadioFMItemAdapter;

public class RadioFMItemClickListener implements View.OnClickListener{

    public final RadioFMItemAdapter.ViewHolder holder;
    public final RadioFMItemAdapter adapter;

    public RadioFMItemClickListener(final RadioFMItemAdapter.ViewHolder holder, final RadioFMItemAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // -1 is RecyclerView.NO_POSITION, returned when the holder has been removed or its
        // position is pending after a data change. The click is dropped so the list is never
        // indexed with -1.
        if (this.holder.getAdapterPosition() == -1) {
            return;
        }
        this.adapter.radioItemOnClickListener.vOnClick(this.adapter.list.get(this.holder.getAdapterPosition()), this.adapter.selectedPosition);
    }
}
