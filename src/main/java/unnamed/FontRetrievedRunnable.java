/*
 * Carries a retrieved Typeface to a FontCallback, so onFontRetrieved runs on whichever thread
 * executes this Runnable.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

public class FontRetrievedRunnable implements Runnable {
    public final ResourcesCompat.FontCallback mCallback;
    public final Typeface mTf;

    public FontRetrievedRunnable(ResourcesCompat.FontCallback fontCallback, Typeface typeface) {
        this.mCallback = fontCallback;
        this.mTf = typeface;
    }

    @Override
    public void run() {
        this.mCallback.onFontRetrieved(this.mTf);
    }
}
