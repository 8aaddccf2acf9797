/*
 * Runnable posted to a Handler that stops the control-point service once it has stayed unbound for
 * at least one second. If the service is bound again, it returns without reposting; otherwise it
 * checks again every second until the threshold passes.
 */
package unnamed;

import android.os.Handler;

import com.dalranix.audioplayer.controller.share.SControlPointService;

public class ServiceStopChecker implements Runnable {
    public final SControlPointService service;

    public final Handler handler;

    public ServiceStopChecker(SControlPointService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run() {
        long diff = System.currentTimeMillis() - SControlPointService.getUnboundTime(this.service);
        if (SControlPointService.isBound(this.service))
            return;

        // If the service was unbound 400 ms ago, the check is reposted, and the next run, about
        // 1400 ms after unbinding, calls stopSelf.
        if (diff < 1000L)
            this.handler.postDelayed(this, 1000L);
        else
            this.service.stopSelf();
    }
}
