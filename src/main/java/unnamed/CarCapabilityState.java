package unnamed;

import priveno.service.internal.RemoteClient;

import org.json.JSONObject;

/**
 * A client app bound to the link service, with what its profile allows for the connected car.
 */
public final class CarCapabilityState extends RemoteClient {
    public final String appName;
    public final String packageName;
    public boolean enabled;
    public JSONObject profile;

    public CarCapabilityState(String packageName) {
        super(packageName);
        this.appName = packageName;
        this.packageName = packageName;
    }

    /** The app's profile supports the connected car model. */
    public final boolean isEnabled() {
        return enabled;
    }

    /** The app's profile asks for the car's speaker ("btSpeaker"). */
    public final boolean isBtSpeaker() {
        return enabled && profile != null && profile.optBoolean("btSpeaker");
    }

    public final void applyConfig(boolean supported, JSONObject profile) {
        this.enabled = supported;
        this.profile = profile;
    }
}
