package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalranix.audioplayer.view.radio.ExpandableLayout;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

/**
 * Opens or closes the favourites row, closing the folder that was open before, as the folder
 * rows do (RadioFMFolderExpandClickListener).
 */
public class ExpandToggleClickListener implements View.OnClickListener {
    public final RadioFMRecyclerViewAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ExpandToggleClickListener(RadioFMRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ExpandableLayout expandableLayout = ((RadioFMRecyclerViewAdapter.FavoriteViewHolder) holder).expandableLayout;
        if (expandableLayout.isExpanded()) {
            expandableLayout.close();
            adapter.selectedPosition = -1;
        } else {
            expandableLayout.expand();
            if (adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition) != null) {
                ((ExpandableLayout) adapter.recyclerView.getLayoutManager().findViewByPosition(adapter.selectedPosition)).close();
            }
            adapter.selectedPosition = position;
        }
    }
}
