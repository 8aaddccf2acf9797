/*
 * Extends the base text view helper with tint handling for the relative (start and end) compound
 * drawables, which need API 17. loadFromAttributes reads the start and end drawable attributes
 * into tint records after the base class has read its own. applyCompoundDrawablesTints later
 * applies those records to the view's relative drawables. A tint field stays null when its
 * attribute is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.AttributeSet;
import android.widget.TextView;

@RequiresApi(17)
public class AppCompatTextViewHelper extends TextViewHelper
{
  /**
   * Tint record for the end drawable; null unless the end-drawable attribute was present.
   */
  public DrawableTintInfo drawableEnd;
  public DrawableTintInfo drawableStart;

  public AppCompatTextViewHelper(TextView paramTextView)
  {
    super(paramTextView);
  }

  @Override
  public void applyCompoundDrawablesTints()
  {
    super.applyCompoundDrawablesTints();
    // Skips fetching the relative drawables when neither tint was loaded.
    if ((this.drawableStart != null) || (this.drawableEnd != null))
    {
      // getCompoundDrawablesRelative returns start, top, end, bottom, so index 0 is the start
      // drawable and index 2 is the end drawable.
      Drawable[] arrayOfDrawable = this.view.getCompoundDrawablesRelative();
      applyCompoundDrawableTint(arrayOfDrawable[0], this.drawableStart);
      applyCompoundDrawableTint(arrayOfDrawable[2], this.drawableEnd);
    }
  }

  @Override
  public void loadFromAttributes(AttributeSet paramAttributeSet, int paramInt)
  {
    super.loadFromAttributes(paramAttributeSet, paramInt);
    Context localContext = this.view.getContext();
    AppCompatDrawableManager localAppCompatDrawableManager = AppCompatDrawableManager.get();
    // The default style attribute comes from paramInt; 0 for defStyleRes means no default style
    // resource.
    TypedArray localTypedArray = localContext.obtainStyledAttributes(paramAttributeSet, R.styleable.AppCompatTextHelper, paramInt, 0);
    if (localTypedArray.hasValue(R.styleable.AppCompatTextHelper_android_drawableStart))
      this.drawableStart = TextViewHelper.createTintInfo(localContext, localAppCompatDrawableManager, localTypedArray.getResourceId(R.styleable.AppCompatTextHelper_android_drawableStart, 0));
    if (localTypedArray.hasValue(R.styleable.AppCompatTextHelper_android_drawableEnd))
      this.drawableEnd = TextViewHelper.createTintInfo(localContext, localAppCompatDrawableManager, localTypedArray.getResourceId(R.styleable.AppCompatTextHelper_android_drawableEnd, 0));
    // The TypedArray must be recycled once read and is not touched afterwards.
    localTypedArray.recycle();
  }
}
