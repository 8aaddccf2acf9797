/*
 * Click handler for a folder row that forwards the row's current adapter position to the adapter's
 * item click listener.
 */
package unnamed;

import android.view.View;

import com.torremex.util.view.SRecyclerViewHolder;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;

public class FolderClickListener implements View.OnClickListener
{
    public final FolderAdapter adapter;

    public final SRecyclerViewHolder holder;

    public FolderClickListener(FolderAdapter adapter, SRecyclerViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        // The position is read at click time, not bind time, so moved rows report where they are
        // now. RecyclerView gives NO_POSITION (-1) when the item is gone, and that value is passed
        // on unchanged.
        final int position = this.holder.getAdapterPosition();
        FolderAdapter.getItemClickListener(this.adapter).onItemClick(position);
    }
}
