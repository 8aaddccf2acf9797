package com.midero.obuservicelinkservicewrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.torremex.util.log.PhantomLogger;
import com.caltazo.obuservicephone.ActionHandler;
import com.caltazo.obuservicephone.ActionSender;
import com.caltazo.obuservicephone.ObuActionHandler2;
import com.caltazo.obuservicephone.PlaylistStorage;
import com.caltazo.obuservicephone.SearchHandler;
import com.midero.obuservicebase.SdkEnvironment;
import com.midero.obuservicebase.dataobject.Playlist;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import headunit.HeadUnit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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

import priveno.service.LinkCore;
import priveno.service.LinkService;
import priveno.service.PrivenoLinkService;
import standin.StandInRule;
import unnamed.PngBitmapBase64Encoder;
import unnamed.CarCapabilityState;
import unnamed.ContextStringResource;
import unnamed.GsonJsonParser;

/**
 * The app's side of the car link: its messages go through the wrapper and the link service to the
 * stand-in head unit, and the car's data messages come back to the app's action handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivenoServiceWrapperTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private HeadUnit car;
    private PrivenoServiceWrapper wrapper;
    private final List<String> playerActions = new ArrayList<String>();

    @Before
    public void bind() throws Exception {
        // The link's clients as a new process has them (other tests' players leave theirs).
        PrivenoServiceWrapper.instance = null;
        PrivenoLinkService.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        SdkEnvironment.init(new GsonJsonParser(context), context);
        SdkEnvironment.setBitmapBase64Encoder(new PngBitmapBase64Encoder(context));
        car = new HeadUnit("TestCar", 0);
        context.getSharedPreferences("connector", Context.MODE_PRIVATE).edit()
                .putBoolean("wifi", true).putString("host", "127.0.0.1").putInt("port", car.discoveryPort()).commit();
        ServiceController<LinkService> service = Robolectric.buildService(LinkService.class).create();
        assertNotNull(car.await("getInfo", -1, 10000));
        for (int i = 0; i < 100 && !LinkCore.instance.isRemoteConnected(); i++) {
            Thread.sleep(50);
        }
        // What Android does when the app binds the link service: the service's binder is handed
        // over, and the caller is known by the package of its uid.
        Intent intent = new Intent().setClassName(context.getPackageName(), LinkService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(context, LinkService.class), service.get().onBind(intent));
        shadowOf(context.getPackageManager()).setNameForUid(Process.myUid(), context.getPackageName());

        wrapper = (PrivenoServiceWrapper) PrivenoServiceWrapper.getInstance(context);
        new ObuActionHandler2(context, wrapper, null, new PlaylistStorage(new PhantomLogger()) {
            @Override
            public Playlist[] getAllPlaylist() {
                return new Playlist[0];
            }

            @Override
            public Playlist getScenario(int page) {
                return null;
            }

            @Override
            public Playlist getMood(int page) {
                return null;
            }

            @Override
            public Playlist getMusicPlayground(int page) {
                return null;
            }

            @Override
            public Playlist getGuessLike(int page) throws ResourceNotFoundException {
                if (page > 1) {
                    throw new ResourceNotFoundException("no page " + page);
                }
                Playlist playlist = new Playlist();
                playlist.title = "guess like, page " + page;
                return playlist;
            }

            @Override
            public Playlist getHot(int page) {
                return null;
            }

            @Override
            public Playlist getMyMusic(int page) {
                return null;
            }
        }, null, new ActionHandler() {
            @Override
            public void onActionReceived(String action, String extra) throws ResourceNotFoundException {
                if (action.startsWith("/player/favorite")) {
                    throw new ResourceNotFoundException("no such track: " + action);
                }
                playerActions.add(action);
            }
        }, new SearchHandler() {
            @Override
            public void preferSearch(String sayWord) {
            }

            @Override
            public void notifySpeechRecognizefailed(String reason) {
            }

            @Override
            public void onRequestPlaylist(String careConstraints) {
            }
        }, new ContextStringResource(context));
        for (int i = 0; i < 100 && !wrapper.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("TestCar", wrapper.linkService.getCarModel());
    }

    @After
    public void unbind() throws Exception {
        wrapper.close();
        PrivenoServiceWrapper.instance = null;
        PrivenoLinkService.instance = null;
        LinkCore.instance.stop();
        LinkCore.instance = null;
        car.close();
    }

    /** Waits for the app's data message to the car with the given action path. */
    private JSONObject awaitAppMessage(String action) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (car.received) {
                for (JSONObject json : car.received) {
                    if ("App.sendDataMessage".equals(json.optString("cmd"))) {
                        JSONObject message = new JSONObject(new String(car.body(json).get(0), StandardCharsets.UTF_8));
                        if (action.equals(message.getString("action"))) {
                            assertEquals(PrivenoServiceWrapper.WIDGET_PACKAGE_NAME, json.getJSONObject("param").getString("pkg"));
                            return message;
                        }
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the car got no message " + action);
    }

    private int sendCarMessage(String json) throws Exception {
        JSONObject param = new JSONObject().put("pkg", RuntimeEnvironment.getApplication().getPackageName())
                .put("from", PrivenoServiceWrapper.WIDGET_PACKAGE_NAME);
        List<byte[]> body = new ArrayList<byte[]>();
        body.add(json.getBytes(StandardCharsets.UTF_8));
        return car.request("App.sendDataMessage", param, body, true);
    }

    @Test
    public void appMessagesReachTheCarAsDataMessages() throws Exception {
        // another component asks for the shared link as well
        PrivenoLinkService.getInstance(RuntimeEnvironment.getApplication());
        new ActionSender(wrapper).onEqualizerRockSelected();
        assertEquals(200, awaitAppMessage("/player/eq/5").getInt("code"));
    }

    /** The served profiles list this app for TestCar only: in a car of another model it may not send. */
    @Test
    public void aCarModelTheAppsProfileDoesNotListRefusesTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(LinkCore.instance.getAppInfo(context.getPackageName()).isEnabled());
        int port = car.discoveryPort();
        car.close();
        car = new HeadUnit("OtherCar", port);
        CarCapabilityState app = LinkCore.instance.getAppInfo(context.getPackageName());
        for (int i = 0; i < 200 && (!"OtherCar".equals(LinkCore.instance.getRemoteInfo().Model) || app.isEnabled()); i++) {
            Thread.sleep(50);
        }
        assertEquals("OtherCar", LinkCore.instance.getRemoteInfo().Model);
        assertFalse(app.isEnabled());
    }

    @Test
    public void carMessagesReachThePlayerHandler() throws Exception {
        int seq = sendCarMessage("{\"code\":200,\"action\":\"/player/next\",\"sessionId\":\"\"}");
        assertEquals("the app answers the car's request", 0, car.await("reply", seq, 5000).getJSONObject("param").getInt("error"));
        for (int i = 0; i < 100 && playerActions.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("/player/next", playerActions.get(0));
    }

    @Test
    public void theCarGetsThePlaylistPageItAsksFor() throws Exception {
        sendCarMessage("{\"code\":200,\"action\":\"/playlist/3/caltazoRecommend/x?page=1\",\"sessionId\":\"s1\"}");
        JSONObject answer = awaitAppMessage("/playlist/3");
        assertEquals("s1", answer.getString("sessionId"));
        assertEquals("guess like, page 1", answer.getJSONObject("playlist").getString("title"));

        sendCarMessage("{\"code\":200,\"action\":\"/playlist/3/caltazoRecommend/x?page=2\",\"sessionId\":\"s2\"}");
        assertEquals(404, awaitAppMessage("/playlist/3/caltazoRecommend/x?page=2").getInt("code"));
    }

    @Test
    public void anActionOnAMissingTrackIsAnsweredNotFound() throws Exception {
        sendCarMessage("{\"code\":200,\"action\":\"/player/favorite/1/tracks/playlist/5/1/x\",\"sessionId\":\"\"}");
        JSONObject error = awaitAppMessage("/player/favorite/1/tracks/playlist/5/1/x");
        assertEquals(404, error.getInt("code"));
        assertEquals("no such track: /player/favorite/1/tracks/playlist/5/1/x", error.getString("msg"));
    }
}
