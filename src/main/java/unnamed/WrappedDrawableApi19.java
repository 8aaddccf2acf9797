/*
 * Drawable wrapper for API 19 and later that adds auto-mirroring, forwarding both the getter and
 * the setter to g. Its constant state rebuilds this same wrapper type.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.WrappedDrawableApi14;

/**
 * isAutoMirrored and setAutoMirrored exist on Drawable only from API 19, which this annotation
 * reflects.
 */
@RequiresApi(19)
public class WrappedDrawableApi19 extends WrappedDrawableApi14 {

    public WrappedDrawableApi19(Drawable drawable) {
        super(drawable);
    }

    public WrappedDrawableApi19(DrawableWrapperState state, Resources resources) {
        super(state, resources);
    }

    @Override
    @NonNull
    public DrawableWrapperState b() {
        return new DrawableWrapperStateImpl(e, null);
    }

    @Override
    public boolean isAutoMirrored() {
        return g.isAutoMirrored();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        g.setAutoMirrored(mirrored);
    }

    private static class DrawableWrapperStateImpl extends
            DrawableWrapperState {

        public DrawableWrapperStateImpl(@Nullable DrawableWrapperState orig,
                                        @Nullable Resources res) {
            super(orig, res);
        }

        @Override
        @NonNull
        public Drawable newDrawable(@Nullable Resources res) {
            // Drawables made from this state are WrappedDrawableApi19 again, built through the
            // state-and-resources constructor, so copies keep forwarding auto-mirroring.
            return new WrappedDrawableApi19(this, res);
        }

    }
}
