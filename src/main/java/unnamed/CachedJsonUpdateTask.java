/*
 * Stores a newly received JSON string on the signal registration for key. When the string differs
 * from the stored one and receivers exist, it is parsed and a SignalDispatchTask is posted to the
 * client's executor. The registration map is read under its own lock.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedJsonUpdateTask implements Runnable {
    public final SignalChangeListener owner;
    public final String key;
    public final String json;

    public CachedJsonUpdateTask(SignalChangeListener listener, String key, String json) {
        this.owner = listener;
        this.key = key;
        this.json = json;
    }

    @Override
    public final void run() {
        PrivenoClient.SignalRegistration registration;
        synchronized (PrivenoClient.getSignalRegistrations(this.owner.client)) {
            registration = (PrivenoClient.SignalRegistration) PrivenoClient.getSignalRegistrations(this.owner.client).get(this.key);
        }

        // An identical string is skipped, so a repeated value never reaches receivers; an unknown
        // key does nothing.
        if (registration != null && !this.json.equals(registration.signalName)) {
            registration.signalName = this.json;

            if (registration.receivers.size() > 0) {
                // A parse failure is only logged, and the string stays stored, so the same string
                // arriving again counts as unchanged.
                try {
                    JSONObject object = new JSONObject(json);
                    PrivenoClient.getExecutor(this.owner.client)
                            .post(new SignalDispatchTask(this, object, registration));
                } catch (JSONException e) {
                    priveno.service.internal.Logger2.logException(e);
                }
            }
        }
    }

}
