/*
 * ClassLoaderCreator for the panel's SavedState. Both createFromParcel overloads delegate to the
 * same static factory, and newArray allocates the typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AppCompatDelegateImplV9;

public final class PanelSavedStateCreator implements Parcelable.ClassLoaderCreator<AppCompatDelegateImplV9.PanelFeatureState.SavedState> {
    @Override
    public AppCompatDelegateImplV9.PanelFeatureState.SavedState[] newArray(int size) {
        return new AppCompatDelegateImplV9.PanelFeatureState.SavedState[size];
    }

    @Override
    public AppCompatDelegateImplV9.PanelFeatureState.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        // The Parcel framework uses this overload when it has a class loader to pass to a
        // ClassLoaderCreator.
        return AppCompatDelegateImplV9.PanelFeatureState.SavedState.a(in, loader);
    }

    @Override
    public AppCompatDelegateImplV9.PanelFeatureState.SavedState createFromParcel(Parcel in) {
        // Without a loader the factory receives null, so the two overloads differ only in that
        // argument.
        return AppCompatDelegateImplV9.PanelFeatureState.SavedState.a(in, null);
    }
}
