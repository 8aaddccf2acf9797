/*
 * Shows each folder's title as a row, followed by one footer row, and attaches a click listener to
 * each folder row. The folders list is the one AddFolderFragment passes in; the fragment later
 * swaps it through setData and then notifies the adapter.
 */
package com.dalranix.audioplayer.view.musicsetting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

import unnamed.FolderRowClickListener;

public class AlreadyFolderAdapter extends RecyclerView.Adapter<AlreadyFolderAdapter.FolderViewHolder>
{

	public Context context = null;
	public List<SFolder> folders = null;
	public List<MusicEntity> musicEntities = null;
	public String gaCode = null;

	public AlreadyFolderAdapter(Context context, List<SFolder> folders, List<MusicEntity> musicEntities, String gaCode)
	{
		this.context = context;
		this.folders = folders;
		this.musicEntities = musicEntities;
		this.gaCode = gaCode;
	}

	@Override
	public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view;
		if (viewType == 1)
		{
			view =
					LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_folder_item, parent, false);
		}
		else
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_footer, parent, false);
		}
		return new FolderViewHolder(view);
	}

	@Override
	public void onBindViewHolder(FolderViewHolder holder, int position)
	{
		if (getItemViewType(position) == 1)
		{
			bindFolderRow(holder, position);
		}
	}

	@Override
	public int getItemCount()
	{
		// A null list gives no rows, not even the footer. Otherwise there is one extra footer row,
		// so 3 folders give 4 items.
		if (folders == null)
			return 0;
		return folders.size() + 1;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The last position is the footer (type 2) and every other position is a folder (type 1);
		// with 3 folders, position 3 is the footer.
		if (position == getItemCount() - 1)
		{
			return 2;
		}
		else
		{
			return 1;
		}
	}

	public void setData(List<SFolder> folders)
	{
		// Does not notify the adapter; the caller must call notifyDataSetChanged afterwards.
		this.folders = folders;
	}

	public final void bindFolderRow(FolderViewHolder holder, int position)
	{
		holder.folderNameView.setText(folders.get(position).folderEntity.getTitle());
		// The listener is given the holder rather than a fixed position.
		holder.rowLayout.setOnClickListener(new FolderRowClickListener(this, holder));
	}

	public static class FolderViewHolder extends RecyclerView.ViewHolder
	{

		public RelativeLayout rowLayout;
		public TextView folderNameView;

		public FolderViewHolder(View v)
		{
			super(v);
			rowLayout = (RelativeLayout) v.findViewById(R.id.llayout);
			folderNameView = (TextView) v.findViewById(R.id.txt_folder_name);
		}
	}
}
