/*
 * Converts between Locale objects and simple tags: parseLocale splits on '-' or '_' into language,
 * country and variant, and toLanguageTag writes back the language and an optional country.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LocaleTags {
    public static Locale parseLocale(String languageTag) {
        // A hyphen takes precedence, so a tag holding both separators is split on '-' only;
        // sections after the third are ignored.
        if (languageTag.contains("-")) {
            String[] sections = languageTag.split("-");
            if (sections.length > 2) {
                return new Locale(sections[0], sections[1], sections[2]);
            } else if (sections.length > 1) {
                return new Locale(sections[0], sections[1]);
            } else if (sections.length == 1) {
                return new Locale(sections[0]);
            }
            // Reached when split leaves no sections, as for "-", since trailing empty strings are
            // dropped.
            throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
        } else if (languageTag.contains("_")) {
            String[] sections = languageTag.split("_");
            if (sections.length > 2) {
                return new Locale(sections[0], sections[1], sections[2]);
            } else if (sections.length > 1) {
                return new Locale(sections[0], sections[1]);
            } else if (sections.length == 1) {
                return new Locale(sections[0]);
            }
            throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
        } else {
            return new Locale(languageTag);
        }
    }

    public static String toLanguageTag(Locale locale) {
        StringBuilder builder = new StringBuilder();
        builder.append(locale.getLanguage());
        String country = locale.getCountry();
        if (country != null && !country.isEmpty()) {
            builder.append("-").append(locale.getCountry());
        }
        // The variant is left out, so "en-US-POSIX" parses into three parts but comes back as
        // "en-US".
        return builder.toString();
    }
}
