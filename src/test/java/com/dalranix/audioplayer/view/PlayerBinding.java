package com.dalranix.audioplayer.view;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dalranix.audioplayer.controller.player.SMusicPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does when a screen (BaseActivity) binds the player service: the service runs and its
 * binder is handed to the screen. Tests using it run with the media session shadows of
 * stubs/server/mediasession.
 */
public final class PlayerBinding {
    private PlayerBinding() {
    }

    public static SMusicPlayerService bind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SMusicPlayerService.class);
        SMusicPlayerService service = Robolectric.buildService(SMusicPlayerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SMusicPlayerService.class), service.onBind(intent));
        return service;
    }
}
