/*
 * Implements zzw on top of a wrapped zzy; zzdb and zznh pass straight through to it.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzw;
import com.google.android.gms.tagmanager.zzy;

public final class TagManagerCallbackAdapter implements zzw {

    public final zzy delegate;

    public TagManagerCallbackAdapter(final zzy incompleteInstance) {
        delegate = incompleteInstance;
    }

    @Override
    public void zzdb(String container) {
        delegate.a(container);
    }

    @Override
    public String zznh() {
        return delegate.a();
    }

    @Override
    public void zznj() {
        // The second call, with 0L, runs only when this check returns true; otherwise zznj does
        // nothing.
        if (zzy.a(delegate).a()) {
            zzy.a(delegate,0L);
        }
    }

}
