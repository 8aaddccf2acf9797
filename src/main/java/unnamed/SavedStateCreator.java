/*
 * Parcelable creator for FragmentTabHost.SavedState: rebuilds one state from a Parcel and
 * allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

public final class SavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {
    @Override
    public FragmentTabHost.SavedState createFromParcel(Parcel parcel) {
        return new FragmentTabHost.SavedState(parcel);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(int size) {
        return new FragmentTabHost.SavedState[size];
    }
}
