package unnamed;

import com.dalranix.audioplayer.view.radio.ExpandableLayout;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

/**
 * An opened folder row is scrolled up to the top of the list.
 */
public class ItemExpandListener implements ExpandableLayout.OnExpandListener {
    public final RadioFMRecyclerViewAdapter.FolderViewHolder holder;
    public final int position;

    public ItemExpandListener(RadioFMRecyclerViewAdapter.FolderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onExpand(boolean expand) {
        if (expand)
            holder.adapter.recyclerView.smoothScrollToPosition(position);
    }
}
