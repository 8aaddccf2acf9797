/*
 * Single-method callback through which callers ask an implementation to start a search.
 */
package com.caltazo.obuservicephone;

public interface SpeechSearchLauncher {
    void launchSearch();
}
