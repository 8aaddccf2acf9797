package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Stand-in (BlurView library, not served) for its RenderScript blur; the stand-in BlurView draws
 * no blur, so this only names the choice.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    public final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
