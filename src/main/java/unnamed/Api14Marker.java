/*
 * Empty marker interface annotated as requiring API level 14.
 */
package unnamed;

import android.support.annotation.RequiresApi;

@RequiresApi(14)
public interface Api14Marker {
}
