/*
 * Screen for editing the list of playlists. It fetches them through SLocal during onCreate and
 * shows them in a RecyclerView backed by FolderEditAdapter. The user can tick rows for bulk
 * deletion, or open a per-row menu to rename or delete one entry. A single click handler serves
 * both the toolbar and every row, and tells them apart by whether the clicked view sits inside a
 * ViewHolder. Each dialog hands its work to a listener object that holds this activity, and the
 * static accessors expose the buttons, adapter and dialog methods to those listeners.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.DividerItemDecoration;

import java.util.List;

import unnamed.FolderDeleteClickListener;
import unnamed.PlaylistRenameListener;
import unnamed.FolderEditFolderListCallback;
import unnamed.FolderEditActivityDeleteClickListener;
import unnamed.FolderEditDialogListener;
import unnamed.FolderEditOptionListener;

/**
 * Fields are public and are only assigned in onCreate. The buttons and adapter stay null until
 * then, so code reaching them through the static accessors must run after onCreate.
 */
public class FolderEditActivity
        extends BaseActivity
        implements View.OnClickListener, IDataBind<List<SFolder>> {
    public RecyclerView recyclerView;
    public FolderEditAdapter adapter = null;
    public View confirmButton = null;
    public View deleteButton = null;

    //----------------------------------------------------
    // Accessors used by the dialog and fetch listeners
    //----------------------------------------------------
    public static View getConfirmButton(FolderEditActivity activity) {
        return activity.confirmButton;
    }

    public static View getDeleteButton(FolderEditActivity activity) {
        return activity.deleteButton;
    }

    public static FolderEditAdapter getAdapter(FolderEditActivity activity) {
        return activity.adapter;
    }

    public static void loadFolders(FolderEditActivity activity) {
        activity.loadFolders();
    }

    /**
     * The static forwarders take the activity as an explicit argument and call the matching
     * instance method, adding no logic of their own.
     */
    public static void showRenameDialog(FolderEditActivity activity, SFolder folder, int position) {
        activity.showRenameDialog(folder, position);
    }

    public static void showDeleteDialog(FolderEditActivity activity, SFolder folder, int position) {
        activity.showDeleteDialog(folder, position);
    }

    //----------------------------------------------------
    //Load
    //----------------------------------------------------
    public final void loadFolders() {
        // Fetches playlists with an empty query string, passing a callback that holds this
        // activity. The adapter itself is filled only through onDataBind.
        SLocal.getPlaylists().fetch("", new FolderEditFolderListCallback(this));
    }


    //----------------------------------------------------
    //
    // onCreate
    //
    //----------------------------------------------------
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();

        setContentView(R.layout.activity_search_intent);
        // The layout is shared with the search screen, which is why the root and list use
        // search_activity ids.
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.search_activity_root));

        final RelativeLayout backBtn = findViewById(R.id.blue_back_btn);
        final TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.edit_list));
        backBtn.setVisibility(View.VISIBLE);
        // The back button shares this activity as its click listener, and onClick's toolbar branch
        // routes it to onBackPressed.
        backBtn.setOnClickListener(this);

        //Recycler View
        recyclerView = findViewById(R.id.search_activity_RecyclerView_view);
        // The adapter takes this activity as its click listener and attaches it to every folder
        // row's root, checkbox and settings button, so row taps come back to onClick.
        adapter = new FolderEditAdapter(this);
        recyclerView.setAdapter(adapter);
        // set line
        Drawable lineDrawable;
        // Resources.getDrawable(int, Theme) exists only from Lollipop (API 21), so older devices
        // fall back to the deprecated one-argument form. Passing null as the theme resolves the
        // drawable without theme attributes.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            lineDrawable = getResources().getDrawable(R.drawable.line);
        }else {
            lineDrawable = getResources().getDrawable(R.drawable.line, null);
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                lineDrawable, false, false, true, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself on the item removals and moves
        // that the adapter's notifyItemRemoved and notifyItemMoved calls report.
        recyclerView.setHasFixedSize(true);

        //Action Button
        deleteButton = findViewById(R.id.folderEdit_deleteSelected);
        confirmButton = findViewById(R.id.folderEdit_confirm);
        // The screen starts in the no-selection state with confirm shown. The delete button keeps
        // its layout visibility until toggleIconState first runs.
        confirmButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Load Data
        loadFolders();
    }

    //----------------------------------------------------
    //
    // UI Handler
    //
    //----------------------------------------------------
    @Override public void onBackPressed() {
        GA.getInstance().vLog("E50-52-01");
        // Both hardware back and the toolbar back button pass through here.
        super.onBackPressed();
    }

    @Override public void onClick(final View v) {
        // findContainingViewHolder returns null for views outside any row. That is how toolbar
        // buttons are told apart from row views that share this listener.
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
        final boolean isRcycerItemViewClicked = (holder != null);

        if (isRcycerItemViewClicked) {
            // =========================================
            //  Item Clicked
            // =========================================
            final int position = holder.getAdapterPosition();
            switch (v.getId()) {
                case R.id.itemEditFolder_checkbox:
                case R.id.itemEditFolder_rootView:
                    // The checkbox and the row body do the same thing: toggle selection, then swap
                    // the confirm and delete buttons depending on whether anything is still
                    // selected. For example, ticking one row shows delete, and unticking it brings
                    // confirm back.
                    adapter.onSelected(position);
                    toggleIconState(adapter.hasSelectItems());
                    break;
                case R.id.itemEditFolder_settingButton:
                    GA.getInstance().vLog("E50-52-71");
                    // The folder and its adapter position are both passed on to the options menu.
                    showFolderOptionsDialog(adapter.getItem(position), position);
                    break;
            }
        } else {
            // =========================================
            //  Toolbar Clicked
            // =========================================
            switch (v.getId()) {
                case R.id.blue_back_btn:
                    onBackPressed();
                    break;
                case R.id.folderEdit_deleteSelected:
                    // A single confirmation dialog covers all ticked rows at once.
                    showDeleteConfirmDialog();
                    break;
                case R.id.folderEdit_confirm:
                    GA.getInstance().vLog("E50-52-02");
                    // Confirm finishes the activity directly, not through onBackPressed.
                    finish();
                    break;
            }
        }
    }

    /**
     * Confirm and delete are mutually exclusive: after each call exactly one of them is visible.
     */
    public void toggleIconState(final boolean hasSelectItem) {
        if (hasSelectItem) {
            confirmButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    //----------------------------------------------------
    // Delete
    //----------------------------------------------------
    public final void showDeleteConfirmDialog() {
        // This is a fresh list built by the adapter, handed as it is to the positive-button
        // listener. Ticking or unticking rows after the dialog opens does not change what it
        // holds.
        List<SFolder> selectItems = adapter.getSelectItems();

        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
        // When exactly one item is selected, the title names it. Zero or several items use the
        // generic plural title.
        if (selectItems.size() == 1) {
            String msg = getString(R.string.dialogDelete_deleteSingle, selectItems.get(0).folderEntity.getTitle());
            deleteDialog.setTitle(msg);
        } else {
            deleteDialog.setTitle(R.string.dialogDelete_deleteLists);
        }

        deleteDialog.setPositiveButton(getString(R.string.yes), new FolderEditActivityDeleteClickListener(this, selectItems));
        deleteDialog.setNegativeButton(getString(R.string.cancel), new FolderEditDialogListener(this));
        // Not cancelable, so neither back nor an outside tap dismisses it; the user must press yes
        // or cancel.
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    //----------------------------------------------------
    // Recycler View Option Menu
    //----------------------------------------------------
    public final void showFolderOptionsDialog(final SFolder folder, final int position) {
        final String textRename = getString(R.string.rename);
        final String textDelete = getString(R.string.delete_sfolder);
        final String textCancel = getString(R.string.app_cancel);
        // Array order sets the index each option reports to the click listener: 0 is rename, 1 is
        // delete, 2 is cancel.
        final String[] items = {textRename, textDelete, textCancel};

        // =====================================
        // Create dialog
        // =====================================
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);

        builder.setItems(items, new FolderEditOptionListener(this, folder, position));

        final Dialog dialog = builder.create();
        // Only touch-outside cancel is disabled, so the back key can still dismiss this menu.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void showRenameDialog(final SFolder folder, final int position) {
        AlertDialog.Builder renameDialog = new AlertDialog.Builder(this);
        String pleaseRename1 = getString(R.string.want_to_rename);
        String pleaseRename2 = getString(R.string.want_to_rename2);
        // The title is the current name wrapped between two string resources, for example prefix +
        // "Road Trip" + suffix.
        renameDialog.setTitle(pleaseRename1 + folder.folderEntity.getTitle() + pleaseRename2);

        EditText editText = new EditText(this);
        editText.setHint(R.string.sfolder_name);
        // The field is pre-filled with the current name. The save listener receives this EditText
        // together with the folder and position.
        editText.setText(folder.folderEntity.getTitle());
        renameDialog.setView(editText);

        editText.requestFocus();
        renameDialog.setPositiveButton(getString(R.string.editFolder_save), new PlaylistRenameListener(this, editText, folder, position));
        renameDialog.setNegativeButton(getString(R.string.cancel), new FolderEditDialogListener(this));
        renameDialog.setCancelable(false);
        renameDialog.show();
    }

    public final void showDeleteDialog(final SFolder folder, final int position) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
        String deleteStr1 = getString(R.string.want_delete_);
        String deleteStr2 = getString(R.string.want_delete2);
        deleteDialog.setTitle(deleteStr1 + folder.folderEntity.getTitle() + deleteStr2);

        // The positive listener receives the single folder and its adapter position; the negative
        // one gets the shared cancel listener.
        deleteDialog.setPositiveButton(getString(R.string.editFolder_delete), new FolderDeleteClickListener(this, folder, position));
        deleteDialog.setNegativeButton(getString(R.string.cancel), new FolderEditDialogListener(this));
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    //----------------------------------------------------
    //
    // IDataBind
    //
    //----------------------------------------------------
    @Override
    public void onDataBind(final List<SFolder> tf) {
        // The adapter replaces its contents with the elements of tf. A full redraw follows, since
        // a reload carries no per-item change information.
        adapter.onDataBind(tf);
        adapter.notifyDataSetChanged();
    }


}
