package unnamed;

import priveno.service.LinkCore;
import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.Logger2;
import priveno.service.internal.ServiceUtils;

public final class NotifyErrorTask implements Runnable {
    public final LinkCore core;
    public final AsyncResultCallback callback;
    public final int error;
    public final String msg;

    public NotifyErrorTask(LinkCore core, AsyncResultCallback callback, int error, String msg) {
        this.core = core;
        this.callback = callback;
        this.error = error;
        this.msg = msg;
    }

    @Override
    public final void run() {
        try {
            callback.onResult(ServiceUtils.buildErrorBundle(error, msg));
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
