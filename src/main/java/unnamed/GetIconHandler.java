package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "getIcon" {pkg}: replies with the app's icon as PNG in the binary chunk.
 */
public final class GetIconHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public GetIconHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        Drawable icon;
        try {
            icon = LinkRemoteService.getLinkCore(linkService).appContext.getPackageManager().getApplicationIcon(param.getString("pkg"));
        } catch (PackageManager.NameNotFoundException e) {
            linkService.enqueueReply(request, sequence, linkService.errorJson(1, "not installed"), null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null), Collections.singletonList(png.toByteArray()));
    }
}
