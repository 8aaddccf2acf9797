package me.shaohui.advancedluban;

import java.io.File;

/**
 * Stand-in for AdvancedLuban's listener (not served): told when a compression starts, and of its
 * file or failure.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
