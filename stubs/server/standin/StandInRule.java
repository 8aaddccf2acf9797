/*
 * For tests: a JUnit rule that starts the stand-in server for each test, points the one setting
 * (audioplayer.server) at it and clears it afterwards; until() lets the main looper run until the
 * app has had its answers.
 */
package standin;

import android.os.Looper;

import com.dalranix.audioplayer.api.HostSetting;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class StandInRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start(0);
        System.setProperty(HostSetting.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop();
    }

    public Backend backend() {
        return server.service(Backend.class);
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time (so animations go on too), until the
     * condition holds; fails after ten seconds.
     */
    public void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("the app did not get there in time");
    }
}
