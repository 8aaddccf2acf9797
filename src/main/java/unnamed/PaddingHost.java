/*
 * Contract for a host that exposes a scale factor and its shown state, and accepts a background
 * drawable and four padding values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract interface PaddingHost
{
  public abstract float getScale();

  public abstract boolean isShown();

  public abstract void setBackgroundDrawable(Drawable paramDrawable);

  public abstract void setPadding(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
}
