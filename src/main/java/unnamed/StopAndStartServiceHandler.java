/*
 * Request handler that restarts another app's service: it builds the component from the "pkg" and
 * "service" parameters, stops it through the link core's application context, waits one second,
 * starts it again and queues a reply with a status code on the owning LinkRemoteService under the
 * request key and id.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import priveno.service.internal.Logger2;
import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 關閉與重開指定服務
 */
public final class StopAndStartServiceHandler implements RequestHandler {
    public final LinkRemoteService service;

    public StopAndStartServiceHandler(LinkRemoteService linkRemoteService) {
        this.service = linkRemoteService;
    }

    @Override
    public final void handle(String key, int requestId, JSONObject params, Packet packet, JSONObject data) throws InterruptedException, JSONException {
        // A missing "pkg", "service" or later "frompkg" key makes getString throw JSONException
        // out of handle, and no reply is queued.
        String targetPackage = params.getString("pkg");
        String targetClass = params.getString("service");
        // A service name starting with a dot is relative to the package, so "a.b" with ".Svc"
        // becomes "a.b.Svc".
        if (targetClass.startsWith(".")) {
            targetClass = targetPackage + targetClass;
        }

        Intent intent = new Intent();
        intent.setClassName(targetPackage, targetClass);

        try {
            // A failure to stop is only logged, so the restart is still attempted.
            LinkRemoteService.getLinkCore(service).appContext.stopService(intent);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        // wait 1 second
        Thread.sleep(1000L);

        // "frompkg" is attached only to the start intent, after the stop.
        intent.putExtra("frompkg", params.getString("frompkg"));

		try {
			ComponentName compo = LinkRemoteService.getLinkCore(service).appContext.startService(intent);
            // Reply codes: 0 when startService returns a component, 1 when it returns null, 2 with
            // the message on SecurityException, and -1 with the message on any other exception.
            service.enqueueReply(key, requestId, service.errorJson(compo != null ? 0 : 1, null), null);
		} catch (SecurityException e) {
            service.enqueueReply(key, requestId, service.errorJson(2, e.getMessage()), null);
        } catch (Exception e) {
            service.enqueueReply(key, requestId, service.errorJson(-1, e.getMessage()), null);
        }
    }
}
