package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import priveno.service.PrivenoLinkService;

/**
 * When priveno.link is installed or removed, the client binds to whichever link now serves.
 */
public final class PrivenoPackageReceiver extends BroadcastReceiver {
    public final PrivenoLinkService service;

    public PrivenoPackageReceiver(PrivenoLinkService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getData() != null && "priveno.link".equals(intent.getData().getSchemeSpecificPart())) {
            service.link.updateCredentials(PrivenoLinkService.resolveLinkName(context), "priveno.service.LinkService");
        }
    }
}
