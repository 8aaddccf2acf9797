/*
 * Lets the user name a new folder or browse existing ones, then adds the music passed in its
 * arguments to the newly created folder. onCreateView reads a title, a GA code and a JSON list of
 * music entities from the arguments, binds the views, then starts a playlist fetch through SLocal
 * with a callback that holds this fragment. The folders list stays null until setFolders is
 * called, and refreshAdapter shows whatever it holds. createFolder saves the folder, turns every
 * music entity into a track, adds the tracks to the last entry of folders and then pops this
 * fragment off the back stack.
 */
package com.dalranix.audioplayer.view.musicsetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.SMusicEntityList;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddFolderEditorActionListener;
import unnamed.AddFolderTouchListener;
import unnamed.AddFolderFetchCallback;

/**
 * Lets the user pick an existing folder or create a new one to add music to.
 */
public class AddFolderFragment extends Fragment implements View.OnClickListener
{

	public RelativeLayout coverListRoot = null;

	public RecyclerView recyclerList = null;
	public EditText folderNameInput = null;
    public BaseActivity activity;

    public String title = null;

	public View rootView = null;
	public AlreadyFolderAdapter adapter = null;
	public String gaCode = null;

	/**
	 * Null until setFolders is called; refreshAdapter and createFolder both read it.
	 */
	public List<SFolder> folders = null;
	/**
	 * Starts empty, so createFolder adds no tracks if the JSON argument fails to parse.
	 */
	public List<MusicEntity> musicEntities = new ArrayList<>();
	
	/**
	 * Static wrappers that take the fragment as an argument and expose its GA code, its folders
	 * list and its createFolder, refreshAdapter and hideKeyboard steps.
	 */
	public static String getGaCode(AddFolderFragment fragment) {
		return fragment.gaCode;
	}

	public static void setFolders(AddFolderFragment fragment, List<SFolder> folders) {
		fragment.folders = folders;
	}

	public static void invokeCreateFolder(AddFolderFragment fragment) {
		fragment.createFolder();
	}

	public static void invokeRefreshAdapter(AddFolderFragment fragment) {
		fragment.refreshAdapter();
	}

	public static void invokeHideKeyboard(AddFolderFragment fragment) {
		fragment.hideKeyboard();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a BaseActivity; any other context makes this cast throw
		// ClassCastException.
		activity = (BaseActivity) context;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.blue_back_btn: getActivity().getSupportFragmentManager().popBackStackImmediate(); break;
			case R.id.btn_create_folder:
				// The event name is the GA code plus a fixed suffix, so code "P1" logs "P1-07-11".
				// The register hint appears after createFolder even when a blank name meant
				// nothing was created.
				GA.getInstance().vLog(gaCode + "-07-11");
				createFolder();
				activity.showRegisterHintFullDialog();
				break;
			default: break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_add_folder, container, false);

		// getArguments must be non-null; missing keys fall back to empty strings.
		Bundle bundle = getArguments();
		title = bundle.getString("title", "");
		gaCode = bundle.getString("GA", "");
		// On a parse failure the error is only logged, and musicEntities keeps its earlier value.
		try {
			String musicEntityListJson = bundle.getString(MusicSettingDialog.ARG_FOLDER_STRING, "");
			musicEntities = SAPI.getMusicEntitySerializer().fromJson(musicEntityListJson, SMusicEntityList.class);
		} catch (Exception e) {
			Log.e("AddFolderFragment", "onCreateView error: " + e.toString());
		}

		// Views are bound before the fetch so that the list and the input exist for any callback
		// that refreshes the adapter or hides the keyboard.
		bindViews();
		loadPlaylists();
		SUIDefine.getInstance(this.getContext()).selfAdjustAllView(rootView.findViewById(R.id.embeddedCoverList_root));

		return rootView;
	}

	public final void loadPlaylists() {
		// Fetches with an empty string argument and hands the result to a callback that holds this
		// fragment.
		SLocal.getPlaylists().fetch("", new AddFolderFetchCallback(this));
	}

	public final void bindViews()
	{
		coverListRoot = (RelativeLayout) rootView.findViewById(R.id.embeddedCoverList_root);
		recyclerList = (RecyclerView) rootView.findViewById(R.id.recylist);
		folderNameInput = (EditText) rootView.findViewById(R.id.edtxt_folder_name);

		Button btnCreateFolder = (Button) rootView.findViewById(R.id.btn_create_folder);

		TextView toolbarTitle = (TextView)rootView.findViewById(R.id.toolbar_title);
		toolbarTitle.setText(getString(R.string.music_info_dialog_select_folder));

		RelativeLayout backBtn = (RelativeLayout) rootView.findViewById(R.id.blue_back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);

		folderNameInput.setText(title);

		recyclerList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.line),
		                                                         false, false, true, 0));
		recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));

		btnCreateFolder.setOnClickListener(this);
		// Editor actions on the name field and touches on the list go to helper listeners that
		// hold this fragment.
		folderNameInput.setOnEditorActionListener(new AddFolderEditorActionListener(this));
		recyclerList.setOnTouchListener(new AddFolderTouchListener(this));
	}

	public final void createFolder()
	{
		// The keyboard is hidden first, whether or not a folder gets created.
		hideKeyboard();
		// Whitespace-only input such as "   " is cleared and nothing is created. Otherwise the
		// untrimmed text is used, so " Rock " keeps its spaces.
		if (folderNameInput.getText().toString().trim().equals("")) {
			folderNameInput.setText("");
		} else {
			String folderName = folderNameInput.getText().toString();
			if (!folderName.equals("")) {
				SLocal.createPlaylistFolder(folderName);
				folderNameInput.setText("");

				// Fetches the playlists again so that the list picks up the new folder.
				loadPlaylists();

				List<STrack> tracks = new ArrayList<>();
				// Each music entity becomes one track; an empty list yields an empty array.
				for (MusicEntity musicEntity : musicEntities) {
					tracks.add(SAPI.generateTrack(musicEntity));
				}
				// Tracks go to the folder just created, the last of the reloaded list (playlists are
				// listed by update time, oldest first).
				SLocal.addTrackToPlaylist(folders.get(folders.size() - 1), tracks.toArray(new STrack[tracks.size()]));

				getActivity().getSupportFragmentManager().popBackStackImmediate();
			}
		}
	}

	public final void refreshAdapter()
	{
		// The first call creates the adapter with the current folders, musicEntities and gaCode.
		// Later calls only swap the folders list, so changes to the other two no longer reach the
		// adapter.
		if (adapter == null)
		{
			adapter = new AlreadyFolderAdapter(getContext(), folders, musicEntities, gaCode);
			recyclerList.setAdapter(adapter);
		}
		else
		{
			adapter.setData(folders);
			adapter.notifyDataSetChanged();
		}
	}

	public final void hideKeyboard()
	{
		// Moving focus to the root first takes it off the name input.
		coverListRoot.requestFocus();
		InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		systemService.hideSoftInputFromWindow(folderNameInput.getWindowToken(), 0);
	}
	
}
