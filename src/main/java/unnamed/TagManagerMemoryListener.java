/*
 * Makes the TagManager dispatch when the app is trimmed at level 20; configuration and low-memory
 * callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.google.android.gms.tagmanager.TagManager;

public final class TagManagerMemoryListener implements ComponentCallbacks2 {
    public final TagManager tagManager;
    public TagManagerMemoryListener(TagManager manager) {
        tagManager = manager;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {}
    @Override
    public final void onLowMemory() {}
    @Override
    public final void onTrimMemory(int level) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, sent once the app's UI is no longer
        // visible.
        if (level == 20) {
            tagManager.dispatch();
        }
    }
}
