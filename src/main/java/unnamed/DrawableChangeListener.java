/*
 * Callback pair fired when a drawable is set or cleared; each method gets the affected drawable,
 * marked non-null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

@RequiresApi(14)
public interface DrawableChangeListener {

    void onDrawableSet(@NonNull Drawable newDrawable);

    void onDrawableCleared(@NonNull Drawable oldDrawable);

}
