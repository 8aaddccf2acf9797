/*
 * Resolves string resources for a requested locale through StringResourceUtil, using the context
 * given at construction.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torremex.util.resource.StringResourceUtil;
import com.caltazo.obuservicephone.StringResource;

import java.util.Locale;

public class ContextStringResource extends StringResource {

    /**
     * Used for every lookup and held for the object's lifetime.
     */
    public final Context context;

    public ContextStringResource(Context context) {
        this.context = context;
    }

    @Override
    public String getString(Locale locale, @StringRes int resId) {
        return StringResourceUtil.getString(context, locale, resId);
    }
}
