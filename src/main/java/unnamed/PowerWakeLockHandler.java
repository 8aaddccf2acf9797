/*
 * Request handler that wakes the device and then queues a success-style reply built from
 * errorJson(0, null) under the request's id and ccode.
 */
package unnamed;

import android.os.PowerManager;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONObject;

public final class PowerWakeLockHandler implements RequestHandler {
    public final LinkRemoteService service;

    public PowerWakeLockHandler(LinkRemoteService service) {
        this.service = service;
    }

    /**
     * The flags turn the screen on when the lock is acquired, hold it at full brightness, and keep
     * it on briefly after release.
     */
    @Override
    public final void handle(String id, int ccode, JSONObject requestObject, Packet packet, @SuppressWarnings("unused") JSONObject temp) {
        ((PowerManager)LinkRemoteService.getLinkCore(this.service).appContext.getSystemService("power")).newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                "priveno").acquire(PowerWakeLockHandler.TimeoutMillis);
        // The reply is queued right after acquiring, not when the lock ends.
        this.service.enqueueReply(id, ccode, this.service.errorJson(0, null), null);
    }

    /**
     * Passed to acquire, so the lock releases itself after 30000 ms without an explicit release.
     */
    private static final long TimeoutMillis = 30000L;
}
