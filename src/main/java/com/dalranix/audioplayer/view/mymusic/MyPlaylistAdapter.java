/*
 * Adapts a list of playlist folders to a RecyclerView, adding a footer row after the last folder.
 * The platform chosen at construction decides both the row layout and the click listener: local
 * folders use the self-folder layout, and other platforms load a remote cover image. folderId is
 * kept for the click listeners, which read it through the static getter.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.SFolderEntity;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;

import java.util.List;

import unnamed.FolderPlaylistClickListener;
import unnamed.MyPlaylistClickListener;

public class MyPlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the owner can clear or refill the list and then call
     * notifyDataSetChanged.
     */
    public List<SFolder> folders = null;
    public TMusicPlatform platform = null;
    public String folderId = "";

    /**
     * 我建立DB 歌單
     */
    public MyPlaylistAdapter(List<SFolder> folders, TMusicPlatform platform, String folderId) {

        this.folders = folders;
        this.platform = platform;
        this.folderId = folderId;
    }

    /**
     * 供外部 listener 取得 folderId
     */
    public static String getFolderId(MyPlaylistAdapter adapter) {
        return adapter.folderId;
    }

    /**
     * Any failure, such as a position past the end, gives null instead of throwing.
     */
    public final SFolder getItem(int position) {

        try {

            return folders.get(position);
        } catch (Exception ex) {

            return null;
        }
    }

    @Override
    public int getItemCount() {

        // The footer appears only when there is at least one folder: 3 folders give 4 rows,
        // positions 0–2 are folders and 3 is the footer; 0 folders give 0 rows.
        if (folders.size() == 0)
            return 0;
        else
            return 1 + folders.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 1: footer, 3: item
        if (position == folders.size())
            return 1;
        else
            return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                break;
            case 3:
                ItemViewHolder ht = (ItemViewHolder) holder;

                // Only item positions reach here, so getItem always gets an index in range.
                final SFolder myMyPlaylistFolder = this.getItem(position);
                SFolderEntity folderEntity = myMyPlaylistFolder.m_SFolderEntity;

                ht.titleText.setText(folderEntity.title);

                // For non-local platforms the placeholder is set first, then the cover is loaded
                // from the folder's icon URL.
                if (platform != TMusicPlatform.LOCAL) {//Youtube 與 spotify對的圖片

                    ht.coverImage.setDefaultImageResId(R.drawable.s_cover_placeholder);//Volley 專用設圖
                    UseVolleyImag.Instance.setVolleyImageView(ht.coverImage, folderEntity.iconUrl);

                    // Remote folders and local folders get different click listeners, each given
                    // the adapter, the folder and the holder.
                    ht.rootLayout.setOnClickListener(new FolderPlaylistClickListener(this, myMyPlaylistFolder, ht));
                } else
                    ht.rootLayout.setOnClickListener(new MyPlaylistClickListener(this, folderEntity, myMyPlaylistFolder, ht));

                break;
            default:
                // Cannot happen while getItemViewType returns only 1 or 3.
                throw new RuntimeException("unknown type: " + getItemViewType(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_footer, parent, false);
                // The footer is scaled for the screen; the remote item layout below is not.
                SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view0);
                return new SRecyclerViewHolder(view0);
            case 3:
                View view1;
                //地端建檔如同 photo
                if (platform == TMusicPlatform.LOCAL) {
                    view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_folder, parent, false);
                    SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view1);
                    return new ItemViewHolder(view1);
                } else {//網路建檔舊有
                    view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.self_item_home, parent, false);
                    return new ItemViewHolder(view1);
                }
            default:
                throw new RuntimeException("Unknown itemType: " + viewType);
        }
    }

    /**
     * 顯示我的歌單的ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public NetworkImageView coverImage;
        public LinearLayout rootLayout;

        public ItemViewHolder(View view) {

            super(view);

            titleText = (TextView) view.findViewById(R.id.itemFolder_title);
            coverImage = (NetworkImageView) view.findViewById(R.id.itemFolder_imgRemote);
            rootLayout = (LinearLayout) view.findViewById(R.id.itemFolder_root);
        }
    }
}
