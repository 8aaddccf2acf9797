package com.dalranix.audioplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.PlayerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInServer;

/**
 * Starts the app the way Android does, under Robolectric (not a test; run it by name):
 * <pre>  mvn -o -q -B test -Dtest=RunApp                  a first-time user
 *   mvn -o -q -B test -Dtest=RunApp -Dreturning=true  a returning user</pre>
 * Robolectric creates the Application that the manifest names (SApplication). This resolves the
 * manifest's MAIN/LAUNCHER intent, starts that activity, then the services and activities it starts
 * in turn, and prints the activity that shows, its visible texts and the dialog on it. The servers
 * the app names are answered by the stand-in server on this machine. A returning user is one whose
 * first use (the questionnaire) is behind them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class RunApp {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(HostSetting.PROPERTY, server.url());
        try {
            System.out.println("application: " + app.getClass().getName());
            if (Boolean.getBoolean("returning")) {
                SUserModel.getUser().setFirstUsetage(false);
                SUserModel.commitUserObject();
            }
            // A screen binding the player finds it running, as on Android.
            PlayerBinding.bind();
            List<ComponentName> running = new ArrayList<>();
            running.add(new ComponentName(app, SMusicPlayerService.class));

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            launcher.setClassName(app, app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
            List<Intent> toStart = new ArrayList<>();
            toStart.add(launcher);
            Activity shown = null;
            while (!toStart.isEmpty()) {
                Intent intent = toStart.remove(0);
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                boolean overlay = isTranslucent(activity);
                System.out.println("started: " + activity.getClass().getName()
                        + (activity.isFinishing() ? " (finished)" : overlay ? " (on top, translucent)" : ""));
                if (!activity.isFinishing() && !overlay) {
                    shown = activity;
                }
                for (Intent service : drain(true)) {
                    if (!running.contains(service.getComponent())) {
                        running.add(service.getComponent());
                        System.out.println("service: " + service.getComponent().getClassName());
                        Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                                .asSubclass(Service.class), service).create().startCommand(0, 1);
                    }
                }
                settle();
                toStart.addAll(drain(false));
            }
            System.out.println("shows: " + (shown == null ? "nothing" : shown.getClass().getName()));
            if (shown != null) {
                print(shown.getWindow().getDecorView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            System.clearProperty(HostSetting.PROPERTY);
            server.stop();
        }
    }

    /** The activities (or services) started since the last call, in the order they were started. */
    private List<Intent> drain(boolean services) {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = services ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                started.add(0, next);
            }
        }
        return started;
    }

    private static boolean isTranslucent(Activity activity) {
        TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = attributes.getBoolean(0, false);
        attributes.recycle();
        return translucent;
    }

    /** Lets the background fetches answer and their results reach the screen. */
    private static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10; i++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
