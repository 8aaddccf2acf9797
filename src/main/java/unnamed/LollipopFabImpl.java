/*
 * Gives an image button a floating-button look on API 21 and later, using platform ripples and
 * elevation instead of drawn shadows. setBackgroundTintList builds a tinted shape, optionally
 * layered over a border, and wraps it in a ripple that becomes the host background.
 * onElevationsChanged sets elevation and translation Z directly on API 21, and installs a state
 * list animator on later levels. When compat padding is on, getPadding sizes padding from
 * elevation plus pressed translation Z, and onPaddingChanged wraps the ripple in an inset of that
 * padding. The drawable fields inherited from the base class, plus insetDrawable, are the state
 * these methods share.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.VisibilityAwareImageButton;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

import java.util.ArrayList;

@RequiresApi(21)
public class LollipopFabImpl extends AnimatedPanel {

	public LollipopFabImpl(VisibilityAwareImageButton imageButton, PaddingHost paddingHost) {
        super(imageButton, paddingHost);
    }

    @Override
    public void setBackgroundTintList(ColorStateList tint, PorterDuff.Mode tintMode, int rippleColor, int borderWidth) {
        // Wrapping the shape lets DrawableCompat apply the tint list. A null tintMode leaves the
        // wrapper's default mode in place.
        this.shapeDrawable = DrawableCompat.wrap(this.createBaseShapeDrawable());
        DrawableCompat.setTintList(this.shapeDrawable, tint);
        if(tintMode != null) {
            DrawableCompat.setTintMode(this.shapeDrawable, tintMode);
        }

        Object contentBackground;
        // A positive width stacks the border under the shape, since the first layer is drawn
        // first. Zero or a negative width clears borderDrawable, so no border from an earlier call
        // is kept.
        if(borderWidth > 0) {
            this.borderDrawable = this.createBorderDrawable(borderWidth, tint);
            contentBackground = new LayerDrawable(new Drawable[]{this.borderDrawable, this.shapeDrawable});
        } else {
            this.borderDrawable = null;
            contentBackground = this.shapeDrawable;
        }

        // With a null mask, the ripple is clipped to the composite of its content layers, which
        // are the shape or the border plus shape.
        this.rippleDrawable = new RippleDrawable(ColorStateList.valueOf(rippleColor), (Drawable)contentBackground, null);
        // The ripple is both the recorded background and the host's background until
        // onPaddingChanged wraps it in an inset.
        this.backgroundDrawable = this.rippleDrawable;
        this.paddingHost.setBackgroundDrawable(this.rippleDrawable);
    }

    @Override
    public void setRippleColor(int rippleColor) {
        // The color is replaced in place only when the current ripple is a platform
        // RippleDrawable. Otherwise the base class handles it.
        if(this.rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable)this.rippleDrawable).setColor(ColorStateList.valueOf(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }

    }

    @Override
    public float getElevation() {
        // Reads the view's live platform elevation, so the value includes whatever the state list
        // animator last applied.
        return this.imageButton.getElevation();
    }

    @Override
    public void onElevationsChanged(float elevation, float pressedTranslationZ) {
        // On API 21 the values are fixed from the enabled, focused and pressed state at the time
        // of this call. Later levels hand state tracking to a StateListAnimator, which switches
        // values as the state changes.
        if(Build.VERSION.SDK_INT == 21) {
            if(this.imageButton.isEnabled()) {
                this.imageButton.setElevation(elevation);
                if(this.imageButton.isFocused() || this.imageButton.isPressed()) {
                    this.imageButton.setTranslationZ(pressedTranslationZ);
                } else {
                    this.imageButton.setTranslationZ(0.0F);
                }
            } else {
                this.imageButton.setElevation(0.0F);
                this.imageButton.setTranslationZ(0.0F);
            }
        } else {
            // A StateListAnimator uses the first state set that matches. Pressed and focused are
            // therefore added before plain enabled, and the empty set, which matches anything,
            // goes last to catch the disabled case.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet set = new AnimatorSet();
            // Elevation jumps at once (0 ms), while translation Z animates to the pressed value
            // over 100 ms.
            set.play(((ObjectAnimator)((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, "elevation", new float[]{elevation})).setDuration(0L)).with(((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, View.TRANSLATION_Z, new float[]{pressedTranslationZ})).setDuration(100L)));
            set.setInterpolator(AnimatedPanel.ANIM_INTERPOLATOR);
            stateListAnimator.addState(AnimatedPanel.PRESSED_ENABLED_STATE_SET, set);
            AnimatorSet set1 = new AnimatorSet();
            set1.play(((ObjectAnimator)((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, "elevation", new float[]{elevation})).setDuration(0L)).with(((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, View.TRANSLATION_Z, new float[]{pressedTranslationZ})).setDuration(100L)));
            set1.setInterpolator(AnimatedPanel.ANIM_INTERPOLATOR);
            stateListAnimator.addState(AnimatedPanel.FOCUSED_ENABLED_STATE_SET, set1);
            AnimatorSet set2 = new AnimatorSet();
            ArrayList animatorList = new ArrayList();
            animatorList.add(((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, "elevation", new float[]{elevation})).setDuration(0L));
            // On API 22 through 24, an extra 100 ms step animates translation Z to the value read
            // now, before the drop to zero. Played in sequence, the enabled state then takes 0 +
            // 100 + 100 = 200 ms there, instead of 100 ms.
            if(Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animatorList.add(((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, View.TRANSLATION_Z, new float[]{this.imageButton.getTranslationZ()})).setDuration(100L));
            }

            animatorList.add(((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, View.TRANSLATION_Z, new float[]{0.0F})).setDuration(100L));
            // playSequentially keeps the list order: elevation first, then each translation Z
            // step.
            set2.playSequentially((Animator[])animatorList.toArray(new ObjectAnimator[0]));
            set2.setInterpolator(AnimatedPanel.ANIM_INTERPOLATOR);
            stateListAnimator.addState(AnimatedPanel.ENABLED_STATE_SET, set2);
            AnimatorSet set3 = new AnimatorSet();
            // The fallback state sets both elevation and translation Z to zero instantly.
            set3.play(((ObjectAnimator)((ObjectAnimator)ObjectAnimator.ofFloat(this.imageButton, "elevation", new float[]{0.0F})).setDuration(0L)).with(ObjectAnimator.ofFloat(this.imageButton, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(0L)));
            set3.setInterpolator(AnimatedPanel.ANIM_INTERPOLATOR);
            stateListAnimator.addState(AnimatedPanel.EMPTY_STATE_SET, set3);
            this.imageButton.setStateListAnimator(stateListAnimator);
        }

        // Padding depends on elevation, so it is recomputed here, but only when compat padding is
        // on.
        if(this.paddingHost.isCompatPaddingEnabled()) {
            this.updatePadding();
        }

    }

    @Override
    public void onCompatShadowChanged() {
        this.updatePadding();
    }

    @Override
    public void onPaddingChanged(Rect padding) {
        if(this.paddingHost.isCompatPaddingEnabled()) {
            // With compat padding the ripple is inset by the given padding on each side. Without
            // it, the bare ripple is set again, so any earlier inset is no longer the background.
            this.insetDrawable = new InsetDrawable(this.rippleDrawable, padding.left, padding.top, padding.right, padding.bottom);
            this.paddingHost.setBackgroundDrawable(this.insetDrawable);
        } else {
            this.paddingHost.setBackgroundDrawable(this.rippleDrawable);
        }

    }

    @Override
    public boolean requiresShadow() {
        return false;
    }

    @Override
    public void getPadding(Rect rect) {
        float minOverlap;
        float radius;
        int hPadding;
        int vPadding;
        if(this.paddingHost.isCompatPaddingEnabled()) {
            minOverlap = this.paddingHost.getRadius();
            // Room is sized for the pressed state. For example, elevation 6 plus pressed Z 6 gives
            // radius 12, which is passed with the host radius to ShadowPadding.
            radius = this.getElevation() + this.pressedTranslationZ;
            // Rounding up means a computed 10.2 becomes 11 px, so the padding never falls short of
            // the computed size.
            hPadding = (int)Math.ceil((double)ShadowPadding.calculateHorizontalPadding(radius, minOverlap, false));
            vPadding = (int)Math.ceil((double)ShadowPadding.calculateVerticalPadding(radius, minOverlap, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }

    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void onStateChanged(int[] stateSet) {
    }

    @Override
    public ShadowDelegate createShadowDelegate() {
        return new LollipopShadowDelegate();
    }

    @Override
    public GradientDrawable createShapeDrawable() {
        // Returns a gradient drawable that reports itself as stateful, so the view passes it state
        // changes and the tint list can choose a color per state.
        return new LollipopFabImpl.StatefulGradientDrawable();
    }

    /**
     * Inset wrapper around the ripple. It is only replaced while compat padding is on, and
     * otherwise keeps the last one built.
     */
    public InsetDrawable insetDrawable;

    static class StatefulGradientDrawable extends GradientDrawable {
        public StatefulGradientDrawable() {
            super();
        }

        @Override
        public boolean isStateful() {
            return true;
        }
    }
}
