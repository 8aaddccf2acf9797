/*
 * Folder list adapter whose rows show only the folder title, inflated from the
 * item_folder_title_only layout.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torremex.util.view.SRecyclerViewHolder;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.List;

public class FolderOnlyTitleAdapter extends FolderAdapter {

    public FolderOnlyTitleAdapter(List<SFolder> folders, ItemClickListener itemClickListener) {
        super(folders, itemClickListener);
    }

    /**
     * The position maps straight to the folder list index. This holds because footer and empty
     * rows are never passed to onBindItem.
     */
    @Override
    public void onBindItem(SRecyclerViewHolder holder, int position) {
        SFolder folder = getDataByViewIndex(position);
        TextView title = holder.getTextView(R.id.itemFolderTitleOnly_title);
        title.setText(folder.folderEntity.getTitle());
    }

    @Override
    public View inflateItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder_title_only, parent, false);
    }
}
