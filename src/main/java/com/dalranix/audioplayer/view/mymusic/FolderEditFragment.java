/*
 * Fragment form of the folder editor, hosted by a BaseActivity and driven by a "text" argument
 * that selects the list it edits: playlists, albums or artists. onCreate reads the argument, and
 * onCreateView builds the list and starts the fetch, using cover art for albums. onDataBind later
 * fills the adapter. Row clicks toggle selection or open a rename/delete menu, while the toolbar's
 * back and confirm buttons pop the host's back stack. Dialog actions go to listener objects that
 * hold this fragment, and the static accessors give them its buttons, adapter and dialog methods.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.FolderEditRenameCancelDialogListener;
import unnamed.FolderFetchCallback;
import unnamed.FolderEditFragmentDeleteClickListener;
import unnamed.FolderEditDeleteCancelDialogListener;
import unnamed.FolderMenuFragmentListener;
import unnamed.DeleteFolderConfirmFragmentListener;
import unnamed.FolderEditDialogClickListener;
import unnamed.RenameSaveFragmentListener;

public class FolderEditFragment
        extends Fragment
        implements View.OnClickListener,
        IDataBind<List<SFolder>> {
    // View
    public BaseActivity activity = null;
    public RecyclerView recyclerView;
    public FolderEditAdapter adapter = null;
    public View confirmButton = null;
    public View deleteButton = null;
    public View rootView = null;
    /**
     * Raw "text" argument, compared against the localized my_music_* strings. It is set in
     * onCreate, before onCreateView reads it.
     */
    public String titleArg;

    //----------------------------------------------------
    // Accessors used by the dialog and fetch listeners
    //----------------------------------------------------
    public static View getConfirmButton(FolderEditFragment fragment) {
        return fragment.confirmButton;
    }

    public static View getDeleteButton(FolderEditFragment fragment) {
        return fragment.deleteButton;
    }

    public static FolderEditAdapter getAdapter(FolderEditFragment fragment) {
        return fragment.adapter;
    }

    public static void loadFolders(FolderEditFragment fragment) {
        fragment.loadFolders();
    }

    public static void showRenameDialog(FolderEditFragment fragment, SFolder folder, int position) {
        fragment.showRenameDialog(folder, position);
    }

    public static void showDeleteDialog(FolderEditFragment fragment, SFolder folder, int position) {
        fragment.showDeleteDialog(folder, position);
    }

    //----------------------------------------------------
    //Load
    //----------------------------------------------------
    public final void loadFolders() {
        // Chooses the data source by matching titleArg against the current locale's strings. A
        // value matching none of the three starts no fetch, and the list then holds only the
        // footer.
        if (getString(R.string.my_music_list).equals(titleArg)) {
            SLocal.getPlaylists().fetch("", new FolderFetchCallback(this));
        } else if (getString(R.string.my_music_album).equals(titleArg)) {
            SLocal.getAlbums().fetch("", new FolderFetchCallback(this));
        } else if (getString(R.string.my_music_artist).equals(titleArg)) {
            SLocal.getArtists().fetch("", new FolderFetchCallback(this));
        }
    }

    // Create
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here. The reference is used later to reach the support fragment
        // manager.
        activity = (BaseActivity) context;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle. A missing "text" key falls back to an empty string.
        titleArg = getArguments().getString("text", "");
    }

    @Override public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        rootView = inflater.inflate(R.layout.activity_search_intent,container,false);
        SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView.findViewById(R.id.search_activity_root));
        final RelativeLayout backBtn = rootView.findViewById(R.id.blue_back_btn);
        final TextView title = rootView.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.edit_list));
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        //Recycler View
        recyclerView = rootView.findViewById(R.id.search_activity_RecyclerView_view);
        // Albums get the subclass that also binds cover art and a subtitle, while playlists and
        // artists use the plain adapter. Both share the same selection, rename and delete logic.
        if(getString(R.string.my_music_album).equals(titleArg))//with cover art
            adapter = new FolderEditWithIconAdapter(this);
        else//without cover art
            adapter =  new FolderEditAdapter(this);
        recyclerView.setAdapter(adapter);
        // set line
        Drawable lineDrawable;
        // The two-argument getDrawable exists only from Lollipop (API 21), so older devices use
        // the deprecated form.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            lineDrawable = getResources().getDrawable(R.drawable.line);
        }else {
            lineDrawable = getResources().getDrawable(R.drawable.line, null);
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                lineDrawable, false, false, true, 0);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Just below, change animations are turned off on the default item animator, which is a
        // SimpleItemAnimator. As a result, notifyItemChanged from selection toggles and renames
        // rebinds rows in place without a crossfade.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //Action Button
        deleteButton = rootView.findViewById(R.id.folderEdit_deleteSelected);
        confirmButton = rootView.findViewById(R.id.folderEdit_confirm);
        confirmButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Load Data
        loadFolders();

        return rootView ;
    }

    //----------------------------------------------------
    //
    // UI Handler
    //
    //----------------------------------------------------
    @Override public void onClick(final View v) {
        // findContainingViewHolder returns null for toolbar views, so a non-null holder means the
        // click came from a row.
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
        final boolean isRcycerItemViewClicked = (holder != null);

        if (isRcycerItemViewClicked) {
            // =========================================
            //  Item Clicked
            // =========================================
            final int position = holder.getAdapterPosition();
            // Both adapters use the same row ids. The icon adapter attaches no settings-button
            // listener, so in album mode only checkbox and row-body clicks arrive here.
            switch (v.getId()) {
                case R.id.itemEditFolder_checkbox:
                case R.id.itemEditFolder_rootView:
                    adapter.onSelected(position);
                    toggleIconState(adapter.hasSelectItems());
                    break;
                case R.id.itemEditFolder_settingButton:
                    GA.getInstance().vLog("E50-52-71");
                    showFolderOptionsDialog(adapter.getItem(position), position);
                    break;
            }
        } else {
            // =========================================
            //  Toolbar Clicked
            // =========================================
            switch (v.getId()) {
                case R.id.blue_back_btn: {
                    // Back and confirm both pop the host's top back-stack entry synchronously,
                    // before onClick returns.
                    activity.getSupportFragmentManager().popBackStackImmediate();
                    break;
                }
                case R.id.folderEdit_deleteSelected:
                    showDeleteConfirmDialog();
                    break;
                case R.id.folderEdit_confirm:{
                    GA.getInstance().vLog("E50-52-02");
                    activity.getSupportFragmentManager().popBackStackImmediate();
                    break;
                }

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
    // Recycler View Option Menu
    //----------------------------------------------------
    public final void showFolderOptionsDialog(final SFolder folder, final int position) {
        final String textRename = getString(R.string.rename);
        final String textDelete = getString(R.string.delete_sfolder);
        final String textCancel = getString(R.string.app_cancel);
        // Array order sets the index each option reports to the listener: 0 is rename, 1 is
        // delete, 2 is cancel.
        final String[] items = {textRename, textDelete, textCancel};

        // =====================================
        // Create dialog
        // =====================================
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setInverseBackgroundForced(true);

        builder.setItems(items, new FolderMenuFragmentListener(this, folder, position));

        final Dialog dialog = builder.create();
        // Only touch-outside cancel is disabled, so the back key can still close the menu.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //----------------------------------------------------
    // Delete
    //----------------------------------------------------
    public final void showDeleteConfirmDialog() {
        // A new list from the adapter, handed unchanged to the positive listener, so later ticks
        // do not change what this dialog covers.
        List<SFolder> selectItems = adapter.getSelectItems();

        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getContext());
        // Exactly one selected item gets a title naming it; zero or several items use the plural
        // title.
        if (selectItems.size() == 1) {
            String msg = getString(R.string.dialogDelete_deleteSingle, selectItems.get(0).folderEntity.getTitle());
            deleteDialog.setTitle(msg);
        } else {
            deleteDialog.setTitle(R.string.dialogDelete_deleteLists);
        }

        deleteDialog.setPositiveButton(getString(R.string.yes), new FolderEditFragmentDeleteClickListener(this, selectItems));
        // This cancel listener belongs to the bulk-delete dialog. The rename dialog and the
        // single-delete dialog each get their own cancel listener class.
        deleteDialog.setNegativeButton(getString(R.string.cancel), new FolderEditDeleteCancelDialogListener(this));
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    public final void showRenameDialog(final SFolder folder, final int position) {
        AlertDialog.Builder renameDialog = new AlertDialog.Builder(getContext());
        String pleaseRename1 = getString(R.string.want_to_rename);
        String pleaseRename2 = getString(R.string.want_to_rename2);
        // The title is the current name wrapped between two string resources.
        renameDialog.setTitle(pleaseRename1 + folder.folderEntity.getTitle() + pleaseRename2);

        EditText editText = new EditText(getContext());
        editText.setHint(R.string.sfolder_name);
        editText.setText(folder.folderEntity.getTitle());
        renameDialog.setView(editText);

        editText.requestFocus();
        // The save listener receives the pre-filled EditText along with the folder and its
        // position.
        renameDialog.setPositiveButton(getString(R.string.editFolder_save), new RenameSaveFragmentListener(this, editText, folder, position));
        renameDialog.setNegativeButton(getString(R.string.cancel), new FolderEditRenameCancelDialogListener(this));
        renameDialog.setCancelable(false);
        renameDialog.show();
    }

    public final void showDeleteDialog(final SFolder folder, final int position) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getContext());
        String deleteStr1 = getString(R.string.want_delete_);
        String deleteStr2 = getString(R.string.want_delete2);
        deleteDialog.setTitle(deleteStr1 + folder.folderEntity.getTitle() + deleteStr2);

        // The positive listener receives the single folder and its adapter position.
        deleteDialog.setPositiveButton(getString(R.string.editFolder_delete), new DeleteFolderConfirmFragmentListener(this, folder, position));
        deleteDialog.setNegativeButton(getString(R.string.cancel), new FolderEditDialogClickListener(this));
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    //----------------------------------------------------
    //
    // IDataBind
    //
    //----------------------------------------------------
    @Override
    public void onDataBind(final @Nullable List<SFolder> tf) {
        // The adapter copies the list's elements, then a full redraw follows because a reload
        // carries no per-item change information.
        adapter.onDataBind(tf);
        adapter.notifyDataSetChanged();
    }


}
