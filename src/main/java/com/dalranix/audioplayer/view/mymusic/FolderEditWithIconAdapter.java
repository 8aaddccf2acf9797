/*
 * Adapter variant for album rows that adds a subtitle and cover art to each folder row. Selection,
 * deletion, rename and the footer come unchanged from FolderEditAdapter. Folder rows use a layout
 * with two image views, one for remote art loaded through Volley and one for local art. Each bind
 * shows exactly one of them, chosen by the art URL. Footer rows are created and bound by the
 * parent class.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.SBitmapUtils;

public class FolderEditWithIconAdapter extends FolderEditAdapter {
    /*
    * override two method
    * add description
    * in View layout add imageView
    */
    public FolderEditWithIconAdapter(View.OnClickListener clickListener) {
        super(clickListener);
    }
    //----------------------------------------------------
    //
    // IViewHolder
    //
    //----------------------------------------------------
    @Override public void onBindViewHolder(SRecyclerViewHolder holder, int position) {
        final int vType = getItemViewType(position);
        switch (vType) {
            case ITEM_FOLDER://add cover art
                // Folder rows use the icon binding instead of bindFolderItem. Everything else
                // defers to the parent, which does nothing for the footer.
                bindFolderItemWithIcon(holder, position);
                break;
            case ITEM_FOOTER:
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }
    @Override public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_FOLDER: {
                // ---------------------------------------------------
                // Inflate
                // ---------------------------------------------------
                final Context ctx = parent.getContext();
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                //With Cover Art
                final View itemView = inflater.inflate(R.layout.item_edit_folder_with_icon, parent, false);

                SUIDefine.getInstance(ctx).selfAdjustAllView(itemView);

                // ---------------------------------------------------
                // ViewHolder
                // ---------------------------------------------------
                SRecyclerViewHolder holder = new SRecyclerViewHolder(itemView);
                holder.getView(R.id.itemEditFolder_rootView).setOnClickListener(m_onClickListener);
                // Only the root and checkbox get the listener. No settings-button listener is set
                // here, so rows from this adapter never send a settings click to the host.
                holder.getView(R.id.itemEditFolder_checkbox).setOnClickListener(m_onClickListener);

                return holder;
            }
            case ITEM_FOOTER:
            default: {
                // Footer and unknown view types reuse the parent's blank spacer row.
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }
    //=================================
    //
    // Pso Do
    //
    //=================================
    private void bindFolderItemWithIcon(final SRecyclerViewHolder holder,
                                        final int position) {
        //=====================================================
        // 	Variable
        //=====================================================
        final SFolder folder = m_folderList.get(position);
        // Uses the same title-hash lookup as the parent, so the checkbox agrees with onSelected,
        // onRename and onItemDelete.
        boolean select = (m_selectedList.get(folder.folderEntity.getTitle().hashCode()) != null);

        //=====================================================
        // Pso
        //=====================================================
        //Check Box
        ((CheckBox) holder.getView(R.id.itemEditFolder_checkbox)).setChecked(select);
        //Text
        holder.getTextView(R.id.itemEditFolder_title).setText(folder.folderEntity.getTitle());
        holder.getTextView(R.id.itemFolder_subtitle).setText(folder.folderEntity.getCreator());
        ImageView localImg = holder.getImageView(R.id.itemFolder_imgLocal);
        NetworkImageView volleyImg = (NetworkImageView)holder.getImageView(R.id.itemFolder_imgRemote);
        // The placeholder is shown in the Volley view while its remote load is pending.
        volleyImg.setDefaultImageResId(R.drawable.s_cover_placeholder);
        if(folder.folderEntity.getArtUrl()!= null) {
            // Any value starting with "http", including "https", goes through Volley. Any other
            // non-null value, such as a file path, is loaded into the local view through
            // SBitmapUtils with the shared LruImageCache.
            if (folder.folderEntity.getArtUrl().startsWith("http")) {
                // Both views get explicit visibility on every bind because rows are recycled; one
                // is shown and the other is gone.
                volleyImg.setVisibility(View.VISIBLE);
                localImg.setVisibility(View.GONE);
                UseVolleyImag.Instance.setVolleyImageView(volleyImg, folder.folderEntity.getArtUrl());
            } else {
                volleyImg.setVisibility(View.GONE);
                localImg.setVisibility(View.VISIBLE);
                SBitmapUtils.loadImageFromPath(holder.getRootView().getContext(), localImg, R.drawable.s_cover_placeholder, folder.folderEntity.getArtUrl(), LruImageCache.getInstance(holder.getRootView().getContext()));
            }
        } else {
            volleyImg.setVisibility(View.GONE);
            localImg.setVisibility(View.VISIBLE);
            // With no art, cancelLoading runs on the local view before the placeholder is set, so
            // the placeholder is the last image this bind assigns.
            SBitmapUtils.cancelLoading(localImg);
            localImg.setImageResource(R.drawable.s_cover_placeholder);
        }
    }
}
