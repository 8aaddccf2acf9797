package com.dalranix.audioplayer.controller.obu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.speech.SpeechRecognizer;
import android.util.Base64;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.midero.obuservicelinkservicewrapper.PrivenoServiceWrapper;

import headunit.HeadUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import priveno.service.LinkCore;
import priveno.service.LinkService;
import priveno.service.PrivenoLinkService;
import standin.StandInRule;

/**
 * The car's widget drives the app's player over the link (J37) and asks it for a voice search
 * (J38): the player service joins the link as it starts, the stand-in head unit sends the widget's
 * actions as data messages and gets the app's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class,
        ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class OBUMigrationTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private HeadUnit car;
    private String allMusic;

    @Before
    public void start() throws Exception {
        // The link's clients as a new process has them (other tests' players leave theirs).
        PrivenoServiceWrapper.instance = null;
        PrivenoLinkService.instance = null;
        // The car is on Wi-Fi; the link fetches the profiles of the apps and the car models they serve.
        car = new HeadUnit("TestCar", 0);
        context.getSharedPreferences("connector", Context.MODE_PRIVATE).edit()
                .putBoolean("wifi", true).putString("host", "127.0.0.1").putInt("port", car.discoveryPort()).commit();
        ServiceController<LinkService> link = Robolectric.buildService(LinkService.class).create();
        assertNotNull(car.await("getInfo", -1, 10000));
        standIn.until(() -> LinkCore.instance.isRemoteConnected());
        Intent intent = new Intent().setClassName(context.getPackageName(), LinkService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(context, LinkService.class), link.get().onBind(intent));
        shadowOf(context.getPackageManager()).setNameForUid(Process.myUid(), context.getPackageName());

        // Three songs of the phone; the second has its cover on the phone.
        File cover = new File(context.getFilesDir(), "cover.png");
        FileOutputStream out = new FileOutputStream(cover);
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        for (int i = 0; i < 3; i++) {
            MusicEntity music = PlayerTestLibrary.addLocalTrack(i, "Song " + i, 0);
            if (i == 1) {
                music.setArtUri(cover.getPath());
                SLocal.addToAllMusic(music);
            }
        }
        allMusic = PlayerTestLibrary.allSongsPath();

        PlayerBinding.bind();
        standIn.until(() -> PrivenoServiceWrapper.instance != null && PrivenoServiceWrapper.instance.isConnected());
    }

    @After
    public void stop() throws Exception {
        LinkCore.instance.stop();
        LinkCore.instance = null;
        car.close();
    }

    /** The car's widget sends an action; returns how many packets the car had before. */
    private int send(String action, String extra) throws Exception {
        int before;
        synchronized (car.received) {
            before = car.received.size();
        }
        JSONObject param = new JSONObject().put("pkg", context.getPackageName())
                .put("from", PrivenoServiceWrapper.WIDGET_PACKAGE_NAME);
        String message = "{\"code\":200,\"action\":\"" + action + "\",\"sessionId\":\"s\"" + extra + "}";
        car.request("App.sendDataMessage", param, Collections.singletonList(message.getBytes(StandardCharsets.UTF_8)), true);
        return before;
    }

    /** The first message the app sent the car on the given path after the given packet count. */
    private JSONObject received(String action, int after) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (car.received) {
                for (JSONObject json : car.received.subList(after, car.received.size())) {
                    if ("App.sendDataMessage".equals(json.optString("cmd"))) {
                        JSONObject message = new JSONObject(new String(car.body(json).get(0), StandardCharsets.UTF_8));
                        if (action.equals(message.getString("action"))) {
                            return message;
                        }
                    }
                }
            }
        }
        throw new AssertionError("the car got no " + action);
    }

    private JSONObject ask(String action, String answer) throws Exception {
        return received(answer, send(action, ""));
    }

    @Test
    public void theCarSeesAndDrivesThePlayer() throws Exception {
        String track = "/tracks/playlist/5" + allMusic + "/content://media/external/audio/media/1";
        JSONObject playing = received("/player/media", send(track, "")).getJSONObject("track");
        assertEquals("Song 1", playing.getString("title"));
        assertEquals(track, playing.getString("uri"));
        JSONObject status = ask("/player/status", "/player/status");
        assertEquals("PLAYING", status.getString("status"));
        assertEquals(10000, status.getInt("duration"));
        assertEquals("Song 1", ask("/player/media", "/player/media").getJSONObject("track").getString("title"));
        assertEquals("PAUSED", ask("/player/pause", "/player/status").getString("status"));
        assertEquals("PLAYING", ask("/player/play", "/player/status").getString("status"));
        assertEquals("Song 0", ask("/player/next", "/player/media").getJSONObject("track").getString("title"));
        assertEquals(200, ask("/player/eq/5", "/player/eq/5").getInt("code"));

        JSONArray playlists = ask("/playlist", "/playlist").getJSONArray("playlists");
        assertEquals(6, playlists.length());
        JSONObject myMusic = playlists.getJSONObject(5);
        assertEquals(context.getString(R.string.my_music), myMusic.getString("title"));
        assertEquals(3, myMusic.getInt("count"));

        JSONObject image = received("/image", send("/image", ",\"uri\":\"" + track + "\""));
        assertEquals("s", image.getString("sessionId"));
        byte[] png = Base64.decode(image.getString("image"), Base64.DEFAULT);
        assertEquals(300, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        String coverless = track.replace("media/1", "media/2");
        assertEquals(404, received("/image", send("/image", ",\"uri\":\"" + coverless + "\"")).getInt("code"));

        send("/player/favorite/1" + track, "");
        standIn.until(() -> SCaltazo.determineLikeState("content://media/external/audio/media/1") == TLikeState.LIKE);
    }

    @Test
    public void theCarsVoiceSearchComesBackToIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Nothing heard: the car is told why.
        int before = send("/search/voice", "");
        standIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SpeechSearchActivity listening = Robolectric.buildActivity(SpeechSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(listening.speechRecognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        JSONObject error = received("/search/voice", before);
        assertEquals(404, error.getInt("code"));
        assertEquals(context.getString(R.string.speechSearchError_noMatchWord), error.getString("msg"));

        // Heard: the songs found on YouTube come back as the search playlist.
        before = send("/search/voice", "");
        standIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        listening = Robolectric.buildActivity(SpeechSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("rain")));
        shadowOf(listening.speechRecognizer).triggerOnResults(results);
        JSONObject playlist = received("/playlist/search", before).getJSONObject("playlist");
        assertEquals("rain", playlist.getString("title"));
        JSONObject first = playlist.getJSONArray("tracks").getJSONObject(0);
        assertEquals("Lin Harbour - Night Market Rain", first.getString("title"));
        assertEquals("/tracks/playlist/search/speechSearch/tr02", first.getString("uri"));
        assertEquals(playlist.getInt("count"), ask("/playlist/search/speechSearch?page=0", "/playlist/search")
                .getJSONObject("playlist").getInt("count"));
    }
}
