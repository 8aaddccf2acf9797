/*
 * Folder list adapter whose rows show title, creator and cover art. The art URL decides which of
 * two overlapping image views is visible. An "http" address loads through Volley into the network
 * view, any other non-null value loads from a local path through SBitmapUtils with the shared LRU
 * cache, and null shows the placeholder.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.SBitmapUtils;

import java.util.List;

public class FolderWithIconAdapter extends FolderAdapter {

    public FolderWithIconAdapter(List<SFolder> folders, ItemClickListener itemClickListener) {
        super(folders, itemClickListener);
    }

    @Override
    public void onBindItem(SRecyclerViewHolder holder, int position) {
        SFolder folder = getDataByViewIndex(position);
        TextView title = holder.getTextView(R.id.itemFolder_title);
        title.setText(folder.folderEntity.getTitle());
        TextView subTitle = holder.getTextView(R.id.itemFolder_subtitle);
        subTitle.setText(folder.folderEntity.getCreator());
        ImageView localImg = holder.getImageView(R.id.itemFolder_imgLocal);
        //远程加载图片
        NetworkImageView remoteImg = (NetworkImageView) holder.getImageView(R.id.itemFolder_imgRemote);
        // Volley shows this default image in the remote view until the network image is set.
        remoteImg.setDefaultImageResId(R.drawable.s_cover_placeholder);
        // When the art URL is null, the local view shows the placeholder and the remote view is hidden.
        if (folder.folderEntity.getArtUrl() != null) {
            // Any value starting with "http", including "https", takes the remote branch.
            if (folder.folderEntity.getArtUrl().startsWith("http")) {
                // Every branch sets both visibilities, because recycled holders may still carry
                // the other view's state from an earlier folder.
                remoteImg.setVisibility(View.VISIBLE);
                localImg.setVisibility(View.GONE);
                UseVolleyImag.Instance.setVolleyImageView(remoteImg, folder.folderEntity.getArtUrl());
            } else { //本地加载图片
                remoteImg.setVisibility(View.GONE);
                localImg.setVisibility(View.VISIBLE);
                SBitmapUtils.loadImageFromPath(holder.getRootView().getContext(),
                        localImg, R.drawable.s_cover_placeholder, folder.folderEntity.getArtUrl(),
                        LruImageCache.getInstance(holder.getRootView().getContext()));
            }
        } else {
            remoteImg.setVisibility(View.GONE);
            localImg.setVisibility(View.VISIBLE);
            // Cancels any local load still tied to this image view before the placeholder is set
            // on it.
            SBitmapUtils.cancelLoading(localImg);
            localImg.setImageResource(R.drawable.s_cover_placeholder);
        }
    }

    @Override
    public View inflateItemView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false);
        // Scales the inflated row through SUIDefine before a holder wraps it.
        SUIDefine.getInstance().selfAdjustAllView(itemView);
        return itemView;
    }
}
