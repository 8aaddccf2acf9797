/*
 * Looks up strings by resource id in a selectable locale: the one-argument getString forwards the
 * current locale, Traditional Chinese by default, to the abstract two-argument lookup.
 */
package com.caltazo.obuservicephone;

import android.support.annotation.StringRes;

import java.util.Locale;

public abstract class StringResource {
    public Locale locale = Locale.TRADITIONAL_CHINESE;

    public abstract String getString(Locale locale, @StringRes int stringId);

    public String getString(@StringRes int stringId) {
        return getString(locale, stringId);
    }

    public void switchToEnglish() {
        locale = Locale.ENGLISH;
    }

    public void switchToTraditionalChinese() {
        locale = Locale.TRADITIONAL_CHINESE;
    }

    /**
     * Neither switch method calls this hook, so a locale change does not reach it unless the
     * caller invokes it.
     */
    public void onLanguageChange() {
        // do nothing
    }
}
