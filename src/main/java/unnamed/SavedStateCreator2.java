/*
 * Rebuilds SlidingPaneLayout saved state from a parcel for the Parcelable machinery, and makes
 * typed arrays of it. The overload without a loader passes null as the class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.SlidingPaneLayout;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<SlidingPaneLayout.SavedState> {
	
	@Override
	public SlidingPaneLayout.SavedState[] newArray(int size) {
		return new SlidingPaneLayout.SavedState[size];
	}

	@Override
	public SlidingPaneLayout.SavedState createFromParcel(Parcel source) {
		// This overload is used when no class loader is supplied.
		return new SlidingPaneLayout.SavedState(source, null);
	}

	@Override
	public SlidingPaneLayout.SavedState createFromParcel(Parcel in, ClassLoader loader) {
		// This overload passes the loader given here through to the saved state.
		return new SlidingPaneLayout.SavedState(in, loader);
	}
};
