package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import priveno.service.LinkService;
import priveno.service.PrivenoLinkService;

/**
 * When priveno.link is installed its service serves the car and this link stops; when it is
 * removed this link starts again.
 */
public final class LinkPackageReceiver extends BroadcastReceiver {
    public final LinkService service;

    public LinkPackageReceiver(LinkService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (service.core == null || intent.getData() == null || !"priveno.link".equals(intent.getData().getSchemeSpecificPart())) {
            return;
        }
        if (PrivenoLinkService.isLinkRunning(context)) {
            service.core.stop();
        } else {
            service.core.start();
        }
    }
}
