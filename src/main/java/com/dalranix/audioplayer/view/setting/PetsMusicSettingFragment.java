package com.dalranix.audioplayer.view.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.event.PetsMusicStorageEvent;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.util.PetsMusicStoreUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackClickListener;
import unnamed.PetsMusicFileSelectListener;
import unnamed.PetsSettingClickListener;

/**
 * The pet music: the local songs picked with the file picker. They are matched to the library by
 * title and kept by PetsMusicStoreUtil; the pet playlist on Home plays them first.
 */
public class PetsMusicSettingFragment extends Fragment {
    public View rootView;
    public ArrayAdapter<String> adapter;
    public ProgressDialog loadingDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void openMusicPicker(PetsMusicSettingFragment fragment) {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.MULTI_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.root = Environment.getExternalStorageDirectory();
        properties.extensions = new String[]{"mp3", "m4a", "aac", "flac", "wav", "ogg"};
        FilePickerDialog dialog = new FilePickerDialog(fragment.getActivity(), properties);
        dialog.setTitle(fragment.getString(R.string.pets_music_add));
        dialog.setDialogSelectionListener(new PetsMusicFileSelectListener(fragment));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PetsMusicStoreUtil.getDefault().preparePetsMusic(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pets_music, container, false);
        SUIDefine.getInstance(getActivity()).selfAdjustAllView(rootView);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) rootView.findViewById(R.id.pets_music_list)).setAdapter(adapter);
        rootView.findViewById(R.id.pets_music_add_btn).setOnClickListener(new PetsSettingClickListener(this));
        rootView.findViewById(R.id.pets_music_back_btn).setOnClickListener(new BackClickListener(this));
        refreshList();
        return rootView;
    }

    public static View getRootView(PetsMusicSettingFragment fragment) {
        return fragment.rootView;
    }

    public void showLoadingDialog() {
        loadingDialog = ProgressDialog.show(getActivity(), null, getString(R.string.pets_music_saving), true, false);
    }

    public final void refreshList() {
        adapter.clear();
        for (MusicEntity entity : PetsMusicStoreUtil.getDefault().getPetsMusicEntityList()) {
            adapter.add(entity.getTitle());
        }
    }

    /**
     * The picked files are matched and stored off the main thread; the list is shown again after.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPetsMusicStorageEvent(PetsMusicStorageEvent event) {
        if (event.getType() != PetsMusicStorageEvent.Type.SAVE_PETS_MUSIC) {
            return;
        }
        final Context context = rootView.getContext().getApplicationContext();
        PetsMusicStoreUtil.getDefault().savePetsMusic(context, event.getList());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                refreshList();
            }
        });
    }
}
