/*
 * Application entry point that initialises the app's libraries in order at startup and exposes two
 * shared loggers. onCreate starts crash reporting first, then loads the stored user and passes it
 * to the user, backup, Google, search and analytics setups, so SUserModel.init must run before
 * getUser. It then sets up the SDK environment, UPnP and its analytics logger, and a UI scale
 * based on a 1440-pixel design width. BigDataLogger sends Google Analytics events whose labels
 * carry user and device details.
 */
package com.dalranix.audioplayer;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torremex.util.log.Logger;
import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.SSearch;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.google.SGoogle;
import com.dalranix.audioplayer.api.google.SGoogleOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.kkbox.SKKBOXOptions;
import com.dalranix.audioplayer.api.local.SLocalOptions;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.youtube.SYoutubeOptions;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.util.CrashlyticsLogger;
import com.dalranix.audioplayer.util.SSystemUtil;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.midero.obuservicebase.SdkEnvironment;

import io.fabric.sdk.android.Fabric;

import org.cybergarage.upnp.UPnP;
import org.cybergarage.util.Debug;

import unnamed.AnalyticsDebugLogger;
import unnamed.PngBitmapBase64Encoder;
import unnamed.GsonJsonParser;

public class SApplication extends Application {
    /**
     * Static, so it exists before onCreate runs.
     */
    public static final Logger logger = new CrashlyticsLogger();
    /**
     * Null until the last step of onCreate, so getBigDataLogger returns null before then.
     */
    public static BigDataLogger bigDataLogger;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that startup code can load classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set up Crashlytics
        Crashlytics crashlyticsKit = new Crashlytics();
        Fabric.with(this, crashlyticsKit);

        Volley.getInstance( getApplicationContext() );//Volley
        UseVolleyImag.init( getApplicationContext() );//Volley


        FacebookSdk.sdkInitialize(getApplicationContext());

        SUserModel.init(this);
        // The user read here goes to the user, backup, Google and search setups, supplies the
        // analytics id, and is kept by BigDataLogger.
        final SUserEntity user = SUserModel.getUser();
        SUser.init(this, user);
        SBackup.init(this, user);

        SGoogle.init(this, new SGoogleOptions(user));
        SAPI.init(this);

        // Search is set up with the application context and one options object per source; two of
        // the sources also receive API keys from string resources.
        SSearch.init(
            this.getApplicationContext(),
            new SYoutubeOptions(user, getString(R.string.google_apiKey)),
            new SSpotifyOptions(user),
            new SCaltazoOptions(user),
            new SLocalOptions(),
            new SKKBOXOptions(user, getString(R.string.kkbox_apiKey))
        );

        GA.getInstance().init(this.getApplicationContext(), user.getUuid());
        // Gives the SDK environment its JSON parser first, then its Base64 bitmap encoder.
        SdkEnvironment.init(new GsonJsonParser(this), this);
        SdkEnvironment.setBitmapBase64Encoder(new PngBitmapBase64Encoder(this));
        SingletonMusicSearch.init(getApplicationContext());
        UPnP.initialize();
        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-4");
        // Debug's analytics logger gets a Google Analytics tracker and is then switched on.
        Debug.setAnalyticsLogger(new AnalyticsDebugLogger(this, tracker));
        Debug.setAnalyticsEnabled(true);

        // Scale the UI to a 1440 px wide design, keeping the screen's aspect ratio
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Despite its name, this holds the screen width in pixels.
        double densityDpi = displayMetrics.widthPixels;
        // Example: a 1080x1920 screen gives a ratio of 1440/1080 ≈ 1.333 and a height of
        // (int)(1.333...×1920) = 2560, so the design space is 1440x2560 with the screen's aspect
        // ratio.
        double ratio = 1440.0 / densityDpi;
        int height = (int) (ratio * displayMetrics.heightPixels);
        SUIDefine.initialize(this, 1440, height);
        SUIDefine.initialize(this, 1440, height);
        bigDataLogger = new BigDataLogger(this, user);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public static BigDataLogger getBigDataLogger() {
        return bigDataLogger;
    }

    /**
     * Sends events to a second Google Analytics tracker; each event label embeds the user's
     * display name and uuid and the device model and serial.
     */
    public static class BigDataLogger {

        public final Context appContext;
        public final Tracker tracker;
        public final SUserEntity user;

        public BigDataLogger(Context context, SUserEntity user) {
            appContext = context.getApplicationContext();
            this.user = user;
            tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-6");
            // The user id is the model, serial and display name separated by spaces, with the uuid
            // appended directly after the display name.
            tracker.set("&uid", Build.MODEL + " " +
                                Build.SERIAL + " " +
                                user.getDisplayName() + this.user.getUuid());

        }

        /**
         * The label is additionalInfoBefore, then the display name, model, serial and uuid joined
         * by commas, then additionalInfoAfter; e.g. before "x:", name "N", model "M", serial "S",
         * uuid "U" and after ";y" give x:N,M,S,U;y.
         */
        public void info(String category, String action, String additionalInfoBefore, String additionalInfoAfter) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(additionalInfoBefore + user.getDisplayName() + "," +
                              Build.MODEL + "," +
                              Build.SERIAL + "," +
                              user.getUuid() + additionalInfoAfter)
                    .build());
        }

        /**
         * Same label with no leading part and with ",wifiAvailable:" plus the current network
         * check inserted before additionalInfoAfter, e.g. N,M,S,U,wifiAvailable:false.
         */
        public void error(String category, String action, String additionalInfoAfter) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(user.getDisplayName() + "," +
                              Build.MODEL + "," +
                              Build.SERIAL + "," +
                              user.getUuid() +
                              ",wifiAvailable:" + SSystemUtil.isNetworkAvailable(appContext) + additionalInfoAfter)
                    .build());
        }
    }
}
