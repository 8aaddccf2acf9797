/*
 * Provides TypefaceHelper's FontStyleReader for FontsContractCompat.FontInfo by returning each
 * font's own weight and italic flag, with no conversion.
 */
package unnamed;

import android.support.v4.provider.FontsContractCompat;

public class FontInfoAccessor implements TypefaceHelper.FontStyleReader<FontsContractCompat.FontInfo> {
    public final TypefaceHelper fontProviderCall;

    public FontInfoAccessor(TypefaceHelper fontProviderCall) {
        this.fontProviderCall = fontProviderCall;
    }

    @Override
    public int getWeight(FontsContractCompat.FontInfo font) {
        return font.getWeight();
    }

    @Override
    public boolean isItalic(FontsContractCompat.FontInfo font) {
        return font.isItalic();
    }
}
