/*
 * Handles a bundle reply for a DataRequest. It reads the JSON error code and forwards the JSON,
 * together with any binary data payload, to the owner's listener, tagged with the request name and
 * id.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import priveno.service.internal.BundleRequest;
import priveno.service.internal.Logger2;

import org.json.JSONObject;

public final class DataResponseHandler extends BundleRequest {
    public final DataRequest owner;
    public final String name;
    public final int requestId;

    public DataResponseHandler(DataRequest owner, String name, int requestId) {
        this.owner = owner;
        this.name = name;
        this.requestId = requestId;
    }

    @Override
    public final void run(JSONObject json, Bundle payload) {
        try {
            int statusCode = json.getInt("error");
            // Payload bytes are attached only when the error code is zero. Any other code forwards
            // the JSON alone with a null list.
            if (statusCode == 0) {
                byte[] data = payload.getByteArray("data");
                ArrayList less = null;
                // A missing data array gives a null list, not an empty one.
                if (data != null) {
                    less = new ArrayList(1);
                    less.add(data);
                }

                this.owner.listener.enqueueReply(this.name, this.requestId, json, less);
            } else {
                this.owner.listener.enqueueReply(this.name, this.requestId, json, null);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
