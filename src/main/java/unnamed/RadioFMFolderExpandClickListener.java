package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalranix.audioplayer.view.radio.ExpandableLayout;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

/**
 * Accordion behaviour: at most one folder is expanded, and selectedPosition -1 means none.
 */
public class RadioFMFolderExpandClickListener implements View.OnClickListener {

    public final RadioFMRecyclerViewAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public RadioFMFolderExpandClickListener(
            RadioFMRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder must be a FolderViewHolder, or this cast throws ClassCastException.
        RadioFMRecyclerViewAdapter.FolderViewHolder folderViewHolder = (RadioFMRecyclerViewAdapter.FolderViewHolder) holder;
        if (folderViewHolder.expandableLayout.isExpanded()) {
            folderViewHolder.expandableLayout.close();
            // Collapsing the open item clears the selection so the next expand closes nothing.
            adapter.selectedPosition = -1;
        } else {
            folderViewHolder.expandableLayout.expand();
            // The previously selected item is closed only if it still has an attached holder. An
            // off-screen one is left as is, and its root view is assumed to be an
            // ExpandableLayout.
            if (adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition) != null) {
                ((ExpandableLayout) adapter.recyclerView.getLayoutManager().findViewByPosition(adapter.selectedPosition)).close();
            }
            // Recorded last, so the lookup above still finds the old selection.
            adapter.selectedPosition = position;
        }
    }
}
