/*
 * Result callback with no payload: one method for success, one for failure.
 */
package com.dalranix.audioplayer.api.google;

public interface Callback {
    void success();

    void failed();
}
