/*
 * Exposes a host fragment's view and host through the fragment container contract, so view lookups
 * use that fragment's view and child fragments are created through its host.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentContainer;
import android.view.View;

public class FragmentContainerAdapter extends FragmentContainer {
	public final Fragment hostFragment;
	
	public FragmentContainerAdapter(Fragment host) {
		hostFragment = host;
	}

	@Override
	public boolean onHasView() {
		return hostFragment.mView != null;
	}

	@Nullable
	@Override
	public View onFindViewById(int id) {
		View view = hostFragment.mView;
		// A lookup while the fragment has no view fails fast instead of returning null.
		if (view == null) {
			throw new IllegalStateException("Fragment does not have a view");
		}
		return view.findViewById(id);
	}

	@Override
	public Fragment instantiate(Context context, String className, Bundle arguments) {
		return hostFragment.mHost.instantiate(context, className, arguments);
	}
}
