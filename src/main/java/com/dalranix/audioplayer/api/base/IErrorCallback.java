/*
 * Single-method callback that receives an error as a plain message string.
 */
package com.dalranix.audioplayer.api.base;

public interface IErrorCallback {
    void onError(String message);
}
