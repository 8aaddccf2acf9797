/*
 * Captures the inflater, parent group and saved state at construction, so that a later callback
 * from DeferredLifecycleHelper can build the view with exactly those arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * Implementation of {@link DeferredLifecycleHelper.a} that replaces the content of the
 * {@link FrameLayout} with the view created by the helper's {@link LifecycleDelegate}.
 */
public final class FragmentViewHolder implements DeferredLifecycleHelper.a {

    public final DeferredLifecycleHelper helper;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup group;
    public final Bundle savedState;

    public FragmentViewHolder(DeferredLifecycleHelper helper, FrameLayout container, LayoutInflater inflater, ViewGroup group, Bundle savedState) {
        this.helper = helper;
        this.container = container;
        this.inflater = inflater;
        this.group = group;
        this.savedState = savedState;
    }

    @Override
    public final void a(LifecycleDelegate lifecycleDelegate) {
        // Clearing first stops the container from holding an earlier view next to the new one if
        // this callback runs more than once.
        this.container.removeAllViews();
        // The view comes from the delegate reached through DeferredLifecycleHelper.b(helper), not
        // from the lifecycleDelegate argument passed to this method.
        this.container.addView(DeferredLifecycleHelper.b(helper).onCreateView(this.inflater, this.group, this.savedState));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
