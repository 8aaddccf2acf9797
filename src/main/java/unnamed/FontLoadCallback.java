/*
 * Forwards a loaded Typeface, together with the weakly held view reference, to
 * TypefaceHelper.onTypefaceLoaded. The weak reference lets the view be collected while the font
 * loads. A failed retrieval does nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TypefaceHelper owner;
    public final WeakReference viewRef;

    public FontLoadCallback(TypefaceHelper owner, WeakReference viewRef) {
        this.owner = owner;
        this.viewRef = viewRef;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface) {
        TypefaceHelper.onTypefaceLoaded(owner, viewRef, typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }
}
