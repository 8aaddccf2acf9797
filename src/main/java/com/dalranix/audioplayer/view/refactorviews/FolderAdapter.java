/*
 * Shows folders in a RecyclerView using three row kinds: folder rows, a trailing footer when there
 * is at least one folder, and a caller-supplied empty view when there are none. Subclasses supply
 * the row layout and the binding. onCreateViewHolder builds a holder for each kind and attaches a
 * click listener to folder rows only. onBindViewHolder binds only folder rows. The list passed to
 * the constructor is stored by reference.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderClickListener;

public abstract class FolderAdapter extends RecyclerView.Adapter<SRecyclerViewHolder> {

    public ItemClickListener itemClickListener;

    public List<SFolder> folders = new ArrayList<>();
    @Nullable
    public View emptyView;

    public FolderAdapter(List<SFolder> folders, ItemClickListener itemClickListener) {
        this.folders = folders;
        this.itemClickListener = itemClickListener;
    }

    public static ItemClickListener getItemClickListener(FolderAdapter adapter) {
        return adapter.itemClickListener;
    }

    public SFolder getDataByViewIndex(int position) {
        return folders.get(position);
    }

    public int getDataCount() {
        return folders.size();
    }

    /**
     * Adds one slot for the footer or for the empty view. The two never coexist, because the
     * footer needs data and the empty view needs none. So three folders give 4, and zero folders
     * with an empty view set give 1.
     */
    @Override
    public int getItemCount() {

        int count = folders.size();
        if (hasFooter()) {
            count++;
        }

        if (hasEmptyView()) {
            count++;
        }

        return count;
    }

    /**
     * Type 3 is the footer, in the slot just past the last folder. Type 4 is the empty view, at
     * slot 0. Every other position is a folder row (1). These numbers must match the cases in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        if (hasFooter() && position == folders.size()) {
            return 3;
        }

        if (hasEmptyView() && position == 0) {
            return 4;
        }

        return 1;
    }

    public boolean hasEmptyView() {
        return emptyView != null && getDataCount() == 0;
    }


    public boolean hasFooter() {
        return getDataCount() > 0;
    }

    /**
     * Only stores the view; no change notification is sent from here.
     */
    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onBindViewHolder(SRecyclerViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == 1) {
            onBindItem(holder, position);
        }
    }

    @Override
    public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Folder rows get a FolderClickListener bound to this adapter and the new holder. Footer
        // and empty rows get no click handling.
        SRecyclerViewHolder holder = null;
        switch (viewType) {
            case 1:
                View itemView = inflateItemView(parent);
                holder = new SRecyclerViewHolder(itemView);
                itemView.setOnClickListener(new FolderClickListener(this, holder));
                break;
            case 3:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_footer, parent, false);
                SUIDefine.getInstance().selfAdjustAllView(view);
                holder = new SRecyclerViewHolder(view);
                break;
            case 4:
                // Guards against type 4 arriving when no empty view has been set.
                if (emptyView == null) {
                    throw new RuntimeException("EmptyView should not be null, the type should checked via viewType.");
                }

                holder = new SRecyclerViewHolder(emptyView);
                break;
            // Any type other than 1, 3 or 4 fails immediately.
            default:
                throw new RuntimeException("Unknown itmeType:" + viewType);
        }

        return holder;
    }

    public abstract void onBindItem(SRecyclerViewHolder holder, int position);

    public abstract View inflateItemView(ViewGroup parent);

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
