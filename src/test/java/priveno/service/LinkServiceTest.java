package priveno.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import headunit.HeadUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The link service started as Android starts it, over Wi-Fi to the stand-in head unit on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkServiceTest {
    private HeadUnit car;
    private boolean disconnected;

    @Before
    public void connect() throws Exception {
        car = new HeadUnit("TestCar", 0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("connector", Context.MODE_PRIVATE).edit()
                .putBoolean("wifi", true).putString("host", "127.0.0.1").putInt("port", car.discoveryPort()).commit();
        Robolectric.buildService(LinkService.class).create();
        JSONObject getInfo = car.await("getInfo", -1, 10000);
        assertNotNull("phone asks the car for its info", getInfo);
        assertEquals(context.getPackageName(), getInfo.getJSONObject("param").getString("pkg"));
        for (int i = 0; i < 100 && !LinkCore.instance.isRemoteConnected(); i++) {
            Thread.sleep(50);
        }
        assertEquals("TestCar", LinkCore.instance.getRemoteInfo().Model);
    }

    @After
    public void stop() throws Exception {
        LinkCore.instance.stop();
        LinkCore.instance = null;
        car.close();
    }

    @Test
    public void carRequestsAreAnsweredUnderTheirSeq() throws Exception {
        int seq = car.request("getRemoteTime", new JSONObject(), null, true);
        JSONObject reply = car.await("reply", seq, 5000);
        assertEquals("getRemoteTime", reply.getString("replyCmd"));
        assertEquals(0, reply.getJSONObject("param").getInt("error"));
        assertTrue(reply.getJSONObject("param").getLong("time") > 0);

        int unknown = car.request("noSuchCommand", new JSONObject(), null, true);
        JSONObject error = car.await("reply", unknown, 5000).getJSONObject("param");
        assertEquals(-1, error.getInt("error"));
        assertEquals("link:unsupport cmd:noSuchCommand", error.getString("msg"));

        int dummy = car.request("dummy", null, null, true);
        assertEquals(0, car.await("reply", dummy, 5000).getJSONObject("param").getInt("error"));
    }

    @Test
    public void droppedConnectionDisconnectsAndLooksForTheCarAgain() throws Exception {
        LinkCore.instance.registerStatusListener(new ILinkStatusListener() {
            @Override
            public void onRemoteConnected(RemoteInfo info) {
            }

            @Override
            public void onRemoteDisconnected() {
                disconnected = true;
            }
        });
        car.drop();
        for (int i = 0; i < 100 && !disconnected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("status listeners hear of the disconnection", disconnected);
        for (int i = 0; i < 200 && car.count("getInfo") < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals("the phone finds the car again and asks for its info", 2, car.count("getInfo"));
    }
}
