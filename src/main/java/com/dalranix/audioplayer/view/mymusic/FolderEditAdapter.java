package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder list with a checkbox per row and one blank footer row after the last folder. Selection is
 * keyed by the hash code of the folder title, so folders whose titles share a hash code select and
 * deselect together.
 */
public class FolderEditAdapter
        extends RecyclerView.Adapter<SRecyclerViewHolder> {
    //=================================
    // Data
    //=================================
    public final static int ITEM_FOOTER = 2;
    public final static int ITEM_FOLDER = 1;
    public final List<SFolder> m_folderList = new ArrayList<>();
    /**
     * Key is the title hashCode and value is the selected folder. A size above zero means
     * something is selected.
     */
    public final SparseArray<SFolder> m_selectedList = new SparseArray<>();
    public View.OnClickListener m_onClickListener;


    //=================================
    //
    // Pso Do
    //
    //=================================
    public final void bindFolderItem(final SRecyclerViewHolder holder,
                                     final int position) {
        /*
         * ItemFolder
         * --------------------------------------
         * Name
         * Select Box
         *
         * --------------------------------------
         */
        //=====================================================
        // 	Variable
        //=====================================================
        final String title = m_folderList.get(position).folderEntity.getTitle();
        // The checkbox state is recomputed from the selection map on every bind, so a recycled
        // view never keeps another row's tick.
        final boolean select = (m_selectedList.get(title.hashCode()) != null);


        //=====================================================
        // Pso
        //=====================================================
        //Text
        holder.getTextView(R.id.itemEditFolder_title).setText(title);
        //Check Box
        ((CheckBox) holder.getView(R.id.itemEditFolder_checkbox)).setChecked(select);
    }

    public SFolder getItem(final int position) {
        return m_folderList.get(position);
    }

    public int getItemCount() {
        // One extra slot holds the footer, so an empty folder list still has a count of 1.
        return m_folderList.size() + 1;
    }

    public int getItemViewType(final int position) {
        final int footerPosition = getItemCount() - 1;
        // Only the last position is the footer. For example, with 3 folders, positions 0–2 are
        // folders and 3 is the footer.
        return (position == footerPosition)? ITEM_FOOTER : ITEM_FOLDER;
    }

    public List<SFolder> getSelectItems() {
        List<SFolder> output = new ArrayList<>();
        // SparseArray iterates in ascending key order, so the result follows title-hash order, not
        // list order.
        for (int i = 0, size = m_selectedList.size(); i < size; i++){
            SFolder e = m_selectedList.valueAt(i);
            if(e != null){
                output.add(e);
            }
        }
        return output;
    }

    public boolean hasSelectItems() {
        return (this.m_selectedList.size() > 0);
    }

    //----------------------------------------------------
    //
    // IBindData
    //
    //----------------------------------------------------
    public void onDataBind(final List<SFolder> targetList) {
        m_folderList.clear();
        for (final SFolder folder : targetList) {
            m_folderList.add(folder);
        }
    }

    //delete item...
    public void onItemDelete(final int position) {
        // R-1 : remove selected list
        SFolder folder = m_folderList.get(position);
        // The title is read before the row is removed, because the selection key comes from it.
        int hashCode = folder.folderEntity.getTitle().hashCode();
        m_selectedList.remove(hashCode);
        // R-2 : list remove element
        m_folderList.remove(position);
        // delete animation
        notifyItemRemoved(position);
    }

    public void onRename(SFolder folder, int position) {
        // A renamed folder moves to the top. The move notification animates it there, and the
        // change notification redraws its new title.
        SFolder old = m_folderList.remove(position);
        int index = m_selectedList.indexOfValue(old);
        if (index >= 0) {
            m_selectedList.removeAt(index);
            m_selectedList.put(folder.folderEntity.getTitle().hashCode(), folder);
        }
        m_folderList.add(0, folder);
        notifyItemMoved(position, 0);
        notifyItemChanged(0);
    }

    public void onDeleteSelectedItems() {
        // Only clears the selection. Rows are removed one at a time through onItemDelete.
        m_selectedList.clear();
    }

    public void onSelected(final int position) {
        final int TYPE = getItemViewType(position);
        // Clicks on the footer are ignored because it holds no folder.
        if (TYPE != ITEM_FOLDER) {
            return;
        }

        final SFolder outStudent = m_folderList.get(position);
        final int stuId = outStudent.folderEntity.getTitle().hashCode();
        SFolder old = m_selectedList.get(stuId);
        // Toggles selection: an existing entry is removed, otherwise the folder is added.
        if (old != null) {
            m_selectedList.remove(stuId);
        } else {
            m_selectedList.put(stuId, outStudent);
        }
        notifyItemChanged(position);
    }

    //----------------------------------------------------
    //
    // IViewHolder
    //
    //----------------------------------------------------
    @Override
    public void onBindViewHolder(SRecyclerViewHolder holder, int position) {
        final int vType = getItemViewType(position);
        switch (vType) {
            case ITEM_FOLDER:
                bindFolderItem(holder, position);
                break;
            case ITEM_FOOTER:
                //do nothing
                break;
            default:
                break;
        }
    }


    @Override
    public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_FOLDER: {
                // ---------------------------------------------------
                // Inflate
                // ---------------------------------------------------
                final Context ctx = parent.getContext();
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final View itemView = inflater.inflate(R.layout.item_edit_folder, parent, false);

                SUIDefine.getInstance(ctx).selfAdjustAllView(itemView);

                // ---------------------------------------------------
                // ViewHolder
                // ---------------------------------------------------
                SRecyclerViewHolder holder = new SRecyclerViewHolder(itemView);
                // All three row controls share the owner's listener, which tells them apart by
                // view id.
                holder.getView(R.id.itemEditFolder_rootView).setOnClickListener(m_onClickListener);
                holder.getView(R.id.itemEditFolder_checkbox).setOnClickListener(m_onClickListener);
                holder.getView(R.id.itemEditFolder_settingButton).setOnClickListener(m_onClickListener);

                return holder;
            }
            case ITEM_FOOTER:
            default: {
                // The footer is a blank full-width view whose height is scaled through SUIDefine,
                // leaving space after the last row.
                View emptyView = new View(parent.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SUIDefine.getInstance().getLayoutHeight(200.0d));
                emptyView.setLayoutParams(params);
                return new SRecyclerViewHolder(emptyView);
            }
        }
    }

    public FolderEditAdapter(View.OnClickListener clickListener) {
        this.m_onClickListener = clickListener;
    }

}
