/*
 * Reads the device's Android ID from secure settings on each evaluate call, ignoring the parameter
 * map.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.zza;
import com.google.android.gms.internal.measurement.zzp;
import com.google.android.gms.tagmanager.zzgj;

import java.util.Map;

/**
 * Macro that resolves to the device's Android ID.
 */
public final class AndroidIdMacro2 extends MacroFunction {

    /**
     * Text of the zza constant, handed to the MacroFunction constructor as this macro's name.
     */
    public static final String MACRO_NAME = zza.MOBILE_ADWORDS_UNIQUE_ID.toString();
    public final Context context;

    public AndroidIdMacro2(Context context) {
        super(MACRO_NAME);
        this.context = context;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public zzp evaluate(Map<String,zzp> parameters) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),"android_id");
        // A device with no ID gets the zzgj.zzqg() value rather than a wrapped string.
        if (androidId == null) {
            return zzgj.zzqg();
        } else {
            return zzgj.zzj(androidId);
        }
    }

}
