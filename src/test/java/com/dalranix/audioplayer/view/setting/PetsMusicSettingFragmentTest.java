package com.dalranix.audioplayer.view.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.github.angads25.filepicker.model.FileListItem;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.util.PetsMusicStoreUtil;

import java.io.File;

import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J40, pet music: songs picked in the file picker are matched to the phone's music by title and
 * kept as the pet music, also for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class PetsMusicSettingFragmentTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PetsMusicStoreUtil.instance = null;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        PetsMusicStoreUtil.instance = null;
    }

    private File addSong(String title) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, "Band");
        values.put(MediaStore.Audio.Media.ALBUM, "Album");
        values.put(MediaStore.Audio.Media.DURATION, 180000);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(Environment.getExternalStorageDirectory(), title + ".mp3");
        file.createNewFile();
        return file;
    }

    @Test
    public void pickedSongsBecomeThePetMusic() throws Exception {
        addSong("Puppy Walk");
        addSong("Rainy Day");
        new File(Environment.getExternalStorageDirectory(), "Not In Library.mp3").createNewFile();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PetsMusicSettingFragment fragment = new PetsMusicSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.rootView.findViewById(R.id.pets_music_add_btn).performClick();

        // The user marks two files in the picker and confirms.
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        ListView files = (ListView) picker.findViewById(com.github.angads25.filepicker.R.id.fileList);
        for (int i = 0; i < files.getCount(); i++) {
            String name = ((FileListItem) files.getAdapter().getItem(i)).getFilename();
            if (name.contains("Puppy Walk") || name.contains("Not In Library")) {
                files.performItemClick(files.getAdapter().getView(i, null, files), i, i);
            }
        }
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        for (int i = 0; i < 100 && fragment.adapter.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, fragment.adapter.getCount());
        assertEquals("Puppy Walk", fragment.adapter.getItem(0));
        // Kept across a restart of the app.
        PetsMusicStoreUtil.instance = null;
        PetsMusicStoreUtil.getDefault().preparePetsMusic(context);
        assertEquals("Puppy Walk", PetsMusicStoreUtil.getDefault().getPetsMusicEntityList().get(0).getTitle());
    }
}
