/*
 * Lets FontFamilyResolver read the weight and the italic flag of a FontFileResourceEntry. Each
 * accessor simply delegates to the entry's own getter.
 */
package unnamed;

import android.support.v4.content.res.FontResourcesParserCompat;

public class FontWeightComparator implements FontFamilyResolver.EntryAccessor<FontResourcesParserCompat.FontFileResourceEntry> {

    public final FontFamilyResolver family;

    public FontWeightComparator(FontFamilyResolver family) {
        this.family = family;
    }

    @Override
    public int getWeight(FontResourcesParserCompat.FontFileResourceEntry entry) {
        return entry.getWeight();
    }

    @Override
    public boolean isItalic(FontResourcesParserCompat.FontFileResourceEntry entry) {
        return entry.isItalic();
    }
}
