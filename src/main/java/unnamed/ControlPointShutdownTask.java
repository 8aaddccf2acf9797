/*
 * Shuts down a UPnP control point and then quits the HandlerThread given with it, as one posted
 * task.
 */
package unnamed;

import android.os.HandlerThread;

import com.dalranix.audioplayer.controller.share.SControlPoint;

import org.cybergarage.upnp.ControlPoint;

public class ControlPointShutdownTask implements Runnable {
    public final SControlPoint owner;
    public final ControlPoint upnpControlPoint;
    public final HandlerThread thread;

    public ControlPointShutdownTask(SControlPoint owner, ControlPoint upnpControlPoint, HandlerThread thread) {
        this.owner = owner;
        this.upnpControlPoint = upnpControlPoint;
        this.thread = thread;
    }

    @Override
    public void run() {
        upnpControlPoint.stop();
        // quit ends the thread's looper without handling messages still waiting in its queue.
        thread.quit();
    }
}
