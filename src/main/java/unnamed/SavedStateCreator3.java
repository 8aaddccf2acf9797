/*
 * Parcelable creator that rebuilds AppBarLayout.Behavior.SavedState from a Parcel and allocates
 * typed arrays. The loader-aware overload passes its class loader through to the SavedState
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;

public final class SavedStateCreator3 implements Parcelable.ClassLoaderCreator<AppBarLayout.Behavior.SavedState> {

    @Override
    public final AppBarLayout.Behavior.SavedState[] newArray(int size) {
        // The returned array has all entries null.
        return new AppBarLayout.Behavior.SavedState[size];
    }

    @Override
    public final AppBarLayout.Behavior.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new AppBarLayout.Behavior.SavedState(parcel, classLoader);
    }

    @Override
    public final AppBarLayout.Behavior.SavedState createFromParcel(Parcel source) {
        // The plain overload passes a null class loader.
        return new AppBarLayout.Behavior.SavedState(source, null);
    }
}
