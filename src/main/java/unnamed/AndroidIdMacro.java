/*
 * Supplies the device's Settings.Secure android_id as a tag value, registered under the DEVICE_ID
 * key.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.zza;
import com.google.android.gms.internal.measurement.zzp;
import com.google.android.gms.tagmanager.zzgj;

import java.util.Map;

public final class AndroidIdMacro extends NamedValueSet {
    public static final String ID = zza.DEVICE_ID.toString();
    public final Context context;

    public AndroidIdMacro(Context context) {
        super(ID);
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        // Always reports available; a missing id is handled in resolve instead.
        return true;
    }

    @Override
    public final zzp resolve(Map<String, zzp> map) {
        // The argument map is ignored, and the id is read fresh on every call.
        String string = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        // When no id is set, the result of zzgj.zzqg() is returned instead of wrapping null.
        if (string == null) {
            return zzgj.zzqg();
        }
        return zzgj.zzj(string);
    }
}
