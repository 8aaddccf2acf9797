package com.dalranix.audioplayer.api.caltazo;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * Rebuilds the list of shared tracks from the current share settings, off the main thread.
 */
public class SUpdateSharePlaylistIntentService extends IntentService {

    public SUpdateSharePlaylistIntentService() {
        super("SUpdateSharePlaylistIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        SCaltazo.updateSharePlaylist(SCaltazo.getSetting());
    }
}
