/*
 * Shows the local playlist folders in a list and lets the user create a new folder from a text
 * field. The `folders` list is shared with the adapter and, through the static accessors, with the
 * editor-action, scroll, broadcast and fetch-callback classes, which each hold this fragment. Each
 * `onResume` reloads the folders through `SLocal` and registers a local broadcast receiver for
 * "DATA_CHANGE_MY_MUSIC". `onPause` unregisters that receiver. Creating a folder, from the button
 * or from the keyboard action, writes it through `SLocal` and then reloads the list.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderNameEditorActionListener;
import unnamed.MyMusicChangeReceiver;
import unnamed.MyEditListPlaylistFetchCallback;
import unnamed.PlaylistScrollListener;

public class MyEditListFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in `onAttach`, so the cast throws ClassCastException if the host is not a BaseActivity;
     * `onClick` uses it to show the hint dialog.
     */
    public BaseActivity activity;

    /**
     * The adapter is built over this same list instance, so callbacks that change it through
     * `getFolders` change what the list shows; reassigning the field after `onCreateView` would
     * cut that link.
     */
    public List<SFolder> folders = new ArrayList<>();
    public EditText folderNameEdit = null;
    public MyPlaylistAdapter adapter = null;
    public TMusicPlatform platform = TMusicPlatform.LOCAL;
    public View noDataView = null;
    /**
     * Created anew in every `onResume` and unregistered in `onPause`; it stays null until the
     * first resume.
     */
    public BroadcastReceiver receiver = null;

    // Accessors used by the listener classes.
    public static void callCreateFolder(MyEditListFragment fragment) {
        fragment.createFolder();
    }

    public static EditText getFolderNameEdit(MyEditListFragment fragment) {
        return fragment.folderNameEdit;
    }

    /**
     * Returns a raw List, so callers get no element type checking.
     */
    public static List getFolders(MyEditListFragment fragment) {
        return fragment.folders;
    }

    public static View getNoDataView(MyEditListFragment fragment) {
        return fragment.noDataView;
    }

    public static MyPlaylistAdapter getAdapter(MyEditListFragment fragment) {
        return fragment.adapter;
    }

    public static void callLoadPlaylists(MyEditListFragment fragment) {
        fragment.loadPlaylists();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_my_editlist, container, false);

        RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(R.id.uprecycler_view);

        folderNameEdit = (EditText) fragmentView.findViewById(R.id.edtxt_folder_name);

        Button createFolderBtn = (Button) fragmentView.findViewById(R.id.btn_create_folder);
        noDataView = fragmentView.findViewById(R.id.myEditlist_noData);
        createFolderBtn.setOnClickListener(this);

        // The adapter receives the shared `folders` list and the LOCAL platform; the third
        // argument is passed as given.
        adapter = new MyPlaylistAdapter(this.folders, this.platform, "E50-53");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Drawable mDivider = getResources().getDrawable(R.drawable.line);

        // Divider inset is the scale density times 13.5, truncated to int; for example, a density
        // of 2.0 gives 27 and 1.5 gives 20.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mDivider, false, false, true, (int) ((double) SUIDefine.getInstance().getScaleDensity()
                * (double) 13.5));

        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(adapter);

        // Both listeners receive this fragment and reach its state only through the static
        // accessors above.
        folderNameEdit.setOnEditorActionListener(new FolderNameEditorActionListener(this));
        recyclerView.addOnScrollListener(new PlaylistScrollListener(this));

        SUIDefine.getInstance(getContext()).selfAdjustAllView(fragmentView.findViewById(R.id.my_spotify_root));

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards the case where `onPause` runs before any `onResume` has created a receiver.
        if (null != receiver)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up folders changed while this fragment was not in front.
        loadPlaylists();

        // 註冊廣播，執行新增紀錄時 recyclerView 同步更新
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DATA_CHANGE_MY_MUSIC");

        // A fresh receiver is made each time; the previous one was already unregistered in
        // `onPause`.
        receiver = new MyMusicChangeReceiver(this);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);

    }


    public final void createFolder() {
        // Focus is cleared before the text is read. Input that is empty or only whitespace clears
        // the field and creates nothing; for example, "  " trims to "" and the method returns. For
        // input such as " Rock ", a folder named "Rock" is created, the field is cleared, and the
        // list is reloaded.
        folderNameEdit.clearFocus();
        String name = folderNameEdit.getText().toString().trim();
        if (name.equals("")) {
            folderNameEdit.setText("");
            return;
        }

        String folderName = folderNameEdit.getText().toString().trim();

        if (null != folderName && !folderName.equals("") && !name.equals("")) {
            SLocal.createPlaylistFolder(folderName);

            folderNameEdit.setText("");

            loadPlaylists();
        }

    }

    public final void loadPlaylists() {
        // Results go to MyEditListPlaylistFetchCallback, which holds this fragment.
        SLocal.getPlaylists().fetch("", new MyEditListPlaylistFetchCallback(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create_folder:
                createFolder();
                // The dialog is shown after every tap on the create button, including when an
                // empty name made `createFolder` return early.
                activity.showRegisterHintFullDialog();
                break;
        }
    }


}
