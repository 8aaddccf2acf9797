/*
 * Attach listener for a content frame that ignores attachment and calls the delegate's i() when
 * the frame is detached from its window.
 */
package unnamed;

import android.support.v7.app.AppCompatDelegateImplV9;
import android.support.v7.widget.ContentFrameLayout;

public class DecorDetachListener implements ContentFrameLayout.OnAttachListener {

    public final AppCompatDelegateImplV9 delegate;


    public DecorDetachListener(AppCompatDelegateImplV9 delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onAttachedFromWindow() {}

    @Override
    public void onDetachedFromWindow() {
        delegate.i();
    }
}
