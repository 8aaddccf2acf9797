/*
 * Adapts a platform View.AccessibilityDelegate onto an AccessibilityDelegateCompat. The view
 * system calls the platform methods, and each one passes its arguments straight to compat and
 * returns compat's answer. Only two methods convert types on the way: node info is wrapped into
 * the compat type, and the compat node provider is unwrapped into the platform type.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Receives every forwarded call, so all behaviour of this delegate comes from it.
     */
    public final AccessibilityDelegateCompat compat;
    public final AccessibilityDelegateCompat.a listener;

    public AccessibilityDelegateWrapper(AccessibilityDelegateCompat.a listener, AccessibilityDelegateCompat compat) {
        this.listener = listener;
        this.compat = compat;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        return this.compat.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(final View view) {
        // compat may return no provider, and then null is returned, which leaves the view to its
        // default node handling.
        final AccessibilityNodeProviderCompat accessibilityNodeProvider = this.compat.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            // getProvider yields the platform object held by the compat wrapper, which is cast
            // back to AccessibilityNodeProvider.
            return (AccessibilityNodeProvider) accessibilityNodeProvider.getProvider();
        }
        return null;
    }

    @Override
    public void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        this.compat.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo accessibilityNodeInfo) {
        // The raw platform node info is wrapped so that compat works on the same node through the
        // compat API.
        this.compat.onInitializeAccessibilityNodeInfo(view, AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo));
    }

    @Override
    public void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        this.compat.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(final ViewGroup viewGroup, final View view, final AccessibilityEvent accessibilityEvent) {
        // The boolean from compat decides whether the parent lets the event go on up the view
        // tree.
        return this.compat.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
        return this.compat.performAccessibilityAction(view, n, bundle);
    }

    @Override
    public void sendAccessibilityEvent(final View view, final int n) {
        this.compat.sendAccessibilityEvent(view, n);
    }

    @Override
    public void sendAccessibilityEventUnchecked(final View view, final AccessibilityEvent accessibilityEvent) {
        this.compat.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}
