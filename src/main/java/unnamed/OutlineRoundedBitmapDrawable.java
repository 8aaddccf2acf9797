/*
 * API 21 variant of RoundedBitmapDrawable. It places content with the framework Gravity.apply,
 * reports a rounded-rectangle outline built from field h and the corner radius, and forwards
 * mipmap queries and changes to field a when that field is non-null.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.Gravity;

@RequiresApi(21)
public class OutlineRoundedBitmapDrawable extends RoundedBitmapDrawable {
    public OutlineRoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public void a(int gravity, int w, int h, Rect container, Rect outRect) {
        // The final argument 0 is the left-to-right layout direction, so relative gravities
        // resolve as start equals left.
        Gravity.apply(gravity, w, h, container, outRect, 0);
    }

    @Override
    public void getOutline(Outline outline) {
        // c() runs before h is read, so the outline uses h as it stands after that call.
        c();
        outline.setRoundRect(h, this.getCornerRadius());
    }

    @Override
    public boolean hasMipMap() {
        return this.a != null && this.a.hasMipMap();
    }

    @Override
    public void setMipMap(boolean mipMap) {
        // With a null, setMipMap does nothing and skips invalidation, and hasMipMap reports false.
        if (this.a != null) {
            this.a.setHasMipMap(mipMap);
            this.invalidateSelf();
        }

    }
}
