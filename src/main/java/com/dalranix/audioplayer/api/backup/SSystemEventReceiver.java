/*
 * Starts SCheckPointService on every broadcast it receives, without looking at the intent's action
 * or extras.
 */
package com.dalranix.audioplayer.api.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.api.caltazo.SCheckPointService;

public class SSystemEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, SCheckPointService.class));
    }
}
