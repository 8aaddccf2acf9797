package com.dalranix.audioplayer.api.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCheckPointService;
import com.dalranix.audioplayer.api.caltazo2.CaltazoApi;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.Backup;
import standin.StandInRule;
import unnamed.BackupData;
import unnamed.FolderEntry;
import unnamed.MusicEntityConverter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class BackupRestoreTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void backsUpTheLibraryAndSettingsOfALoggedInUser() throws Exception {
        logIn("ann@example.com", "0912345678");
        SLocal.createOrUpdateMusicEntity(Arrays.asList(track("yt-a", "A"), track("yt-b", "B")));
        SLocal.createPlaylistFolder("Road trip");
        SLocal.addTrackToPlaylist(SLocal.queryMyFolderEntities()[0], "yt-b");
        SCaltazo.updateShareSetting(true, false, false);
        SCaltazo.toggleAutoBackupOn();

        ServiceController<SBackupService> service = Robolectric.buildService(SBackupService.class,
                new Intent(app, SBackupService.class).setAction(SBackupService.COMMAND_ACTION_BACKUP_MUSIC));
        service.create().startCommand(0, 1);
        Backup backup = standIn.server.service(Backup.class);
        standIn.until(() -> backup.backup("ann@example.com") != null && backup.setting("ann@example.com") != null
                && SCaltazo.getSetting().getLastUpdateTime() > 0);

        BackupData stored = new Gson().fromJson(backup.backup("ann@example.com"), BackupData.class);
        assertEquals(2, stored.allMusics.musics.size());
        FolderEntry roadTrip = stored.myFolders.folders.get(0);
        assertEquals("Road trip", roadTrip.title);
        assertEquals(Arrays.asList("yt-b"), roadTrip.trackIds);
        JsonObject setting = backup.setting("ann@example.com");
        assertTrue(setting.get("shareFavorite").getAsBoolean());
        assertTrue(setting.get("autoBackup").getAsBoolean());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aBackupTheServerRefusesStaysDue() throws Exception {
        logIn("eve@example.com", "0955666777");
        SUserModel.getUser().setCaltazoToken("revoked");
        SUserModel.commitUserObject();
        SLocal.createPlaylistFolder("Road trip");

        ServiceController<SBackupService> service = Robolectric.buildService(SBackupService.class,
                new Intent(app, SBackupService.class).setAction(SBackupService.COMMAND_ACTION_BACKUP_MUSIC));
        service.create().startCommand(0, 1);
        standIn.until(() -> shadowOf(service.get()).isStoppedBySelf());

        assertTrue(SCaltazo.getSetting().isNeedBackup());
        assertEquals(0, SCaltazo.getSetting().getLastUpdateTime());
    }

    @Test
    public void aFreshInstallRestoresTheBackupAfterLogin() throws Exception {
        String token = logIn("bob@example.com", "0922333444");
        BackupData data = new BackupData();
        data.allMusics = MusicEntityConverter.toMusicInfoList(new MusicEntity[]{track("yt-c", "C"), track("yt-d", "D")});
        FolderEntry folder = new FolderEntry();
        folder.title = "Workout";
        folder.trackIds.add("yt-d");
        data.myFolders.folders.add(folder);
        assertEquals(200, CaltazoApi.backupPost(token, new Gson().toJson(data)).request().code);
        putSetting(token, "{\"shareAllSong\":true,\"shareFavorite\":true,\"shareRecent\":true,\"autoBackup\":true}");

        ServiceController<SRestoreService> service = Robolectric.buildService(SRestoreService.class).create();
        standIn.until(() -> shadowOf(service.get()).isStoppedBySelf());

        assertEquals(2, SLocal.queryAllMusicEntity().length);
        FolderEntity workout = SLocal.queryMyFolderEntities()[0];
        assertEquals("Workout", workout.getTitle());
        assertEquals("yt-d", SLocal.queryPlaylistByFolder(workout)[0].getMusic().getSourceId());
        assertTrue(SCaltazo.getSetting().isAll());
        assertTrue(SCaltazo.getSetting().isM_UserAutoBackup());
    }

    @Test
    public void restoreWithNothingStoredLeavesTheLibraryAndFinishes() throws Exception {
        logIn("cat@example.com", "0933444555");
        SLocal.createOrUpdateMusicEntity(Arrays.asList(track("yt-e", "E")));

        ServiceController<SRestoreService> service = Robolectric.buildService(SRestoreService.class).create();
        standIn.until(() -> shadowOf(service.get()).isStoppedBySelf());

        assertEquals(1, SLocal.queryAllMusicEntity().length);
        assertFalse(SCaltazo.getSetting().isAll());
    }

    @Test
    public void aGuestIsNeitherBackedUpNorRestored() {
        ServiceController<SBackupService> backup = Robolectric.buildService(SBackupService.class,
                new Intent(app, SBackupService.class).setAction(SBackupService.COMMAND_ACTION_BACKUP_MUSIC));
        backup.create();
        assertTrue(shadowOf(backup.get()).isStoppedBySelf());
        assertNull(backup.get().binder);
        ServiceController<SRestoreService> restore = Robolectric.buildService(SRestoreService.class).create();
        assertTrue(shadowOf(restore.get()).isStoppedBySelf());
    }

    @Test
    public void theSystemEventStartsTheCheckpointWhichStartsTheAutoBackupOnlyAfterAChange() throws Exception {
        logIn("dan@example.com", "0944555666");
        // Auto-backup off and a backup made today: the checkpoint starts none.
        SCaltazo.toggleAutoBackupOff();
        SBackup.updateLastUpdateTime();
        assertNull(checkPoint());

        SCaltazo.toggleAutoBackupOn();
        Intent backup = checkPoint();
        assertEquals(SBackupService.COMMAND_ACTION_BACKUP_MUSIC, backup.getAction());
        ServiceController<SBackupService> service = Robolectric.buildService(SBackupService.class, backup);
        service.create().startCommand(0, 1);
        standIn.until(() -> shadowOf(service.get()).isStoppedBySelf());

        // Backed up and nothing changed since: the next hour's checkpoint starts none; a new
        // playlist makes the one after back up again.
        assertNull(checkPoint());
        SLocal.createPlaylistFolder("Later");
        assertNotNull(checkPoint());
    }

    /** Boot (as the hourly alarm does) starts the checkpoint; runs it and gives the backup it started, if any. */
    private Intent checkPoint() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(SCheckPointService.class, nextStarted(SCheckPointService.class)).create().handleIntent();
        return nextStarted(SBackupService.class);
    }

    /** The next started service of that class, the others started before it skipped; null if none. */
    private Intent nextStarted(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static MusicEntity track(String sourceId, String title) {
        MusicEntity entity = new MusicEntity();
        entity.setSourceId(sourceId);
        entity.setTitle(title);
        entity.setArtist("Artist " + title);
        entity.setAlbum("Album " + title);
        entity.setPlatform(TMusicPlatform.YOUTUBE.getValue());
        entity.setRawData("3");
        entity.setArtUri("");
        return entity;
    }

    /** Signs in at the backend stand-in (register, login, e-mail code) and stores the token as the app's login does. */
    private String logIn(String email, String phone) throws Exception {
        post("/account/auth/register", "{\"email\":\"" + email + "\",\"phone\":\"" + phone + "\"}", null);
        JsonObject login = post("/account/auth/login", "{\"email\":\"" + email + "\",\"phone\":\"" + phone + "\"}", null);
        String validateToken = login.get("validateToken").getAsString();
        post("/account/auth/validate/email/send", "{\"validateToken\":\"" + validateToken + "\"}", null);
        String code = standIn.backend().codeSentTo(email);
        String token = post("/account/auth/validate/phone/code",
                "{\"validateToken\":\"" + validateToken + "\",\"code\":\"" + code + "\"}", null).get("loginToken").getAsString();
        SUserModel.getUser().setCaltazoToken(token);
        SUserModel.getUser().setCaltazoEmail(email);
        SUserModel.getUser().setCaltazoExpiredTime(System.currentTimeMillis() + 3600000L);
        SUserModel.commitUserObject();
        return token;
    }

    private void putSetting(String token, String json) throws Exception {
        HttpURLConnection connection = open("/account/setting", "PUT", token);
        write(connection, json);
        assertEquals(200, connection.getResponseCode());
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection connection = open(path, "POST", token);
        write(connection, json);
        return new Gson().fromJson(new String(com.torremex.util.IOUtil.convertInputStreamToByteArray(
                connection.getInputStream()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private HttpURLConnection open(String path, String method, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(standIn.server.url() + "/api.example:28080" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        return connection;
    }

    private static void write(HttpURLConnection connection, String json) throws Exception {
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
