/*
 * Request that carries no result value: the reply either acknowledges it, completing with null, or
 * it fails with error code 4.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.iid.zzal;

public final class OneWayRequest extends BaseRequest<Void> {
    public OneWayRequest(int id, int type, Bundle data) {
        super(id, 2, data);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        // A reply without the "ack" key reads as false, so it fails as well.
        if (bundle.getBoolean("ack", false)) {
            complete((Void) null);
        } else {
            fail(new zzal(4, "Invalid response to one way request"));
        }
    }
}
