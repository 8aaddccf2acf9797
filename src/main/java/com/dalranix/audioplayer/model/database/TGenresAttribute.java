/*
 * Genre categories, each with a display title and sample keywords; determineAttribute picks the
 * first category whose keywords appear in a list of tags.
 */
package com.dalranix.audioplayer.model.database;

import com.crashlytics.android.Crashlytics;

public enum TGenresAttribute {
    DISABLE("標準", "other"),
    VOCAL("聲樂", "vocal", "聲樂", "人聲"),
    DANCE("舞曲", "dance", "舞曲", "電音"),
    CLASSICAL("古典", "classical", "古典"),
    JAZZ("爵士", "jazz", "jass", "爵士"),
    ROCK("搖滾", "rock", "搖滾"),
    POP("流行", "pop", "流行");

    public String title;
    public final String[] samples;

    TGenresAttribute(String title, String... samples) {
        this.title = title;
        this.samples = samples;
    }

    public String[] getSamples() {
        return samples;
    }

    public String getTitle() {
        return title;
    }

    public static TGenresAttribute determineAttribute(String[] tags) {
        try {
            // Starts at 1 to skip DISABLE, which serves only as the fallback. Declaration order
            // settles ties, so tags matching both vocal and pop give VOCAL.
            for (int i = 1; i < values().length; i++) {
                TGenresAttribute genresAttribute = values()[i];
                for (String sample : genresAttribute.getSamples()) {
                    for (String tag : tags) {
                        // Tags are lowercased and matched by substring, so a tag such as "Hard
                        // Rock" matches rock; a null tag or array throws, is logged, and yields
                        // DISABLE.
                        if (tag.toLowerCase().contains(sample)) {
                            return genresAttribute;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return DISABLE;
    }
}
