package com.dalranix.audioplayer.controller.dms;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SUpdateSharePlaylistIntentService;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.model.localsync.SLocalSynchronizeService;
import com.dalranix.audioplayer.model.user.SUserModel;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.controller.MediaController;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.Supplier;

import mediastore.MediaStoreProvider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: switching sharing on starts the media server; the phone's music, synced into the library and
 * from there into the share folder, is what a control point on this machine browses on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class SDMSServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharingOnServesMyMusicToAControlPoint() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.TITLE, "So What");
        song.put(MediaStore.Audio.Media.ARTIST, "Miles");
        song.put(MediaStore.Audio.Media.ALBUM, "Kind of Blue");
        song.put(MediaStore.Audio.Media.DURATION, 545000);
        song.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        File file = new File(app.getFilesDir(), "so-what.mp3");
        Files.write(file.toPath(), new byte[]{'I', 'D', '3', 4, 0, 7});
        song.put(MediaStore.Audio.Media.DATA, file.getPath());
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // What the Settings switch "all music" does (its SettingRefreshTask a second later), then
        // Android runs the services the app starts.
        SCaltazo.setAllShareSetting(true);
        SShare.toggleDMSIfNeeded(app);
        Intent start = nextStarted(SDMSService.class);
        assertEquals(SDMSService.ACTION_START_DMS, start.getAction());
        ServiceController<SDMSService> dms = Robolectric.buildService(SDMSService.class, start).create().startCommand(0, 1);
        Robolectric.buildIntentService(SLocalSynchronizeService.class, nextStarted(SLocalSynchronizeService.class)).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(SUpdateSharePlaylistIntentService.class, nextStarted(SUpdateSharePlaylistIntentService.class)).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        MediaController controlPoint = new MediaController();
        try {
            assertTrue(controlPoint.start());
            String udn = "uuid:" + SUserModel.getUser().getUuid();
            Device server = await(() -> controlPoint.devices.get(udn));
            assertEquals(SUserModel.getShareTitle(), server.getFriendlyName());
            ContainerNode root = await(() -> {
                ContainerNode node = controlPoint.browse(server, "0", 0, 20);
                return node != null && node.getNContentNodes() > 0 ? node : null;
            });
            assertEquals(1, root.getNContentNodes());
            assertEquals("So What", root.getContentNode(0).getTitle());
            assertEquals("Miles", root.getContentNode(0).getPropertyValue("upnp:artist"));
            // The song's content is the file's bytes.
            try (InputStream in = new URL(((ItemNode) root.getContentNode(0)).getResourceNode(0).getValue()).openStream()) {
                assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
            }
        } finally {
            controlPoint.stop();
            dms.get().shutdownService();
            dms.destroy();
        }
    }

    /** The next started service of that class, the others started before it skipped. */
    Intent nextStarted(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) return intent;
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        for (T result; ; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if ((result = value.get()) != null) return result;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
        }
    }
}
