/*
 * Lets a ChangeBounds animation drive a PointF value: set forwards each animated point to b on the
 * ChangeBounds.a target, and get gives nothing back.
 */
package unnamed;

import android.graphics.PointF;
import android.support.transition.ChangeBounds;
import android.util.Property;

/**
 * Write-only PointF property of ChangeBounds.a; reading always yields null.
 */
public final class BoundsPointProperty extends Property<ChangeBounds.a, PointF> {

    public BoundsPointProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(ChangeBounds.a object, PointF value) {
        object.b(value);
    }

    @Override
    public PointF get(ChangeBounds.a object) {
        return null;
    }
}
