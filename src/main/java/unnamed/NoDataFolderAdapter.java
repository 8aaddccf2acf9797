/*
 * Shows at most three folders from the data, or a single no-data row when the data is empty, and
 * never a footer. View type 3 marks the no-data row. That row is inflated from item_no_data with a
 * left padding from SUIDefine and is never bound to data. All other rows use the parent adapter's
 * views and binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.refactorviews.FolderAdapter;
import com.dalranix.audioplayer.view.refactorviews.FolderWithIconAdapter;

import java.util.List;

public class NoDataFolderAdapter extends FolderWithIconAdapter {

    public NoDataFolderAdapter(List<SFolder> data, FolderAdapter.ItemClickListener clickListener) {
        super(data, clickListener);
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public int getItemCount() {
        // Counts: 0 items give 1 row, 2 items give 2 rows, and 5 items give 3 rows.
        if (getDataCount() == 0) {
            return 1; // No data
        } else if (getDataCount() > 3) {
            return 3;
        } else {
            return getDataCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if ((getDataCount() == 0) && (0 == position)) {
            return 3;
        } else {
            // Every data row takes the parent's view type for position 0, so all shown data rows
            // share one type.
            return super.getItemViewType(0);
        }
    }

    @Override
    public void onBindViewHolder(SRecyclerViewHolder viewHolder, int position) {
        // The no-data row has no item to bind, so the parent's binding is skipped for it.
        if (getItemViewType(position) != 3) {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (3 == viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_no_data, parent, false);

            int leftPadding = SUIDefine.getInstance().getLayoutWidth(54.0);
            view.setPadding(leftPadding, 0, 0, 0);
            return new SRecyclerViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
