package com.dalranix.audioplayer.model.localsync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.controller.dms.SDMSService;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * J30 as the app runs it on Lollipop and later: sharing, switched on in Settings, starts the media
 * server service, and that starts the scan of the phone's music into the library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class SLocalSynchronizeServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharingStartsTheScanAndThePhonesTracksLandInTheLibrary() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        addAudio("So What");
        addAudio("Blue in Green");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        SCaltazo.setMyShareSetting(true);
        SShare.toggleDMSIfNeeded(app);
        ServiceController<SDMSService> dms =
                Robolectric.buildService(SDMSService.class, nextStarted(SDMSService.class)).create();
        Robolectric.buildService(SLocalSynchronizeService.class, nextStarted(SLocalSynchronizeService.class))
                .create().startCommand(0, 1);
        // The scan runs on the service's own thread: wait for it, then for what it posts back.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        Set<String> titles = new HashSet<>();
        for (PlaylistEntity entry : SLocal.queryLocalMusics()) {
            titles.add(entry.getMusic().getTitle());
        }
        assertEquals(new HashSet<>(Arrays.asList("So What", "Blue in Green")), titles);
        dms.destroy();
    }

    private void addAudio(String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, "Miles");
        values.put(MediaStore.Audio.Media.ALBUM, "Kind of Blue");
        values.put(MediaStore.Audio.Media.DURATION, 180000);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The next started service of that class, the others started before it skipped. */
    private Intent nextStarted(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }
}
