/*
 * A Parcelable creator that rebuilds a FragmentManagerState through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentManagerState;

public final class FragmentManagerStateCreator implements Parcelable.Creator<FragmentManagerState> {
    @Override
    public FragmentManagerState createFromParcel(Parcel in) {
        return new FragmentManagerState(in);
    }

    @Override
    public FragmentManagerState[] newArray(int size) {
        // Entries start as null; the Parcel machinery fills them.
        return new FragmentManagerState[size];
    }
}
