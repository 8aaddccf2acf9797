/*
 * Drives a global auto-scroll timer, with all of its state held in static fields. start schedules
 * an AutoScrollTimerTask on a daemon Timer that runs first after the given delay and then every
 * TIME ms. stop cancels the tasks, the timer and the pending touch runnable, and removes message 1
 * from the handler. onTouch restarts the timer with a full TIME delay and posts a
 * TouchTimeRunnable after 1000 ms. changeNext restarts the timer at once, but only while touched
 * is false. init must create the handler before runTouchTime can post to it. While enabled is
 * false, most methods do nothing, but stop and the flag setters still work.
 */
package com.dalranix.audioplayer.controller.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AutoScrollHandler;
import unnamed.AutoScrollTimerTask;
import unnamed.TouchTimeRunnable;

public class SAutoScroll {

    public static final String ACTION_AUTO_SCROLL = "ACTION_AUTO_SCROLL";
    /**
     * Given in milliseconds, it is both the scroll period and the delay before scrolling resumes
     * after a touch.
     */
    public static final int TIME = 8000;
    public static final String ARG_SOURCE_ID = "ARG_SOURCE_ID";

    public static boolean autoScrolling = false, enabled = true,
            touched = false;

    public static String sourceId = "";

    public static Timer timer;
    public static Handler handler;
    public static TimerTask timerTask, pendingTask;
    public static Runnable touchRunnable;

    public static String getSourceId() {
        return sourceId;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void init(final Context context) {
        if(!enabled){
            return;
        }
        // The handler is created only once; after killHandler, the next init builds a new one.
        if(handler == null) {
            handler = new AutoScrollHandler(context);
        }
    }

    public static boolean isOnAutoScroll(){
        return autoScrolling;
    }

    public static void killHandler(){
        handler = null;
    }

    public static void runTouchTime(){
        try {
            touched = true;
            touchRunnable = new TouchTimeRunnable();
            // If init has not run, handler is null and the resulting exception is caught and
            // logged below.
            handler.postDelayed(touchRunnable, 1000);
        } catch (Exception e) {
            Log.e("SAutoScroll", "on runTouchTime Exception: " + e.toString());
            Crashlytics.logException(e);
        }
    }

    public static void onTouch() {
        if(!enabled){
            return;
        }
        // stop discards the old Timer, so start builds a new one. Without it, a second repeating
        // task would run next to the old one.
        stop();
        runTouchTime();
        start(TIME);
    }

    public static void changeNext() {
        if(!enabled){
            return;
        }
        // After onTouch, touched stays true until something resets it, so changes made in that
        // time do not restart scrolling.
        if(!touched) {
            stop();
            start(0);
        }
    }

    public static void setSourceId(String id) {
        if(!enabled){
            return;
        }
        sourceId = id;
    }

    public static void setOnAutoScroll(boolean on) {
        autoScrolling = on;
    }

    public static void setOnTouch(boolean on) {
        touched = on;
    }

    public static void start(int delay) {
        if(!enabled){
            return;
        }
        if (timer == null) {
            // The argument true makes the Timer thread a daemon thread, so it does not keep the
            // process alive.
            timer = new Timer(true);
        }
        try {
            timerTask = new AutoScrollTimerTask();
            // schedule throws on a negative delay or a cancelled Timer; such errors are caught and
            // logged here.
            timer.schedule(timerTask, delay, TIME);
        } catch (Exception e) {
            Log.e("SAutoScroll", "on start Exception: " + e.toString());
            Crashlytics.logException(e);
        }
    }

    public static void stop() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(touchRunnable != null){
            if (handler != null) {
                handler.removeCallbacks(touchRunnable);
            }
            touchRunnable = null;
        }
        if(handler != null){
            // Only the messages with a what value of 1 that are queued on the handler are removed.
            handler.removeMessages(1);
        }
    }

    // Sets the touch flag and returns the value set
    public static boolean markTouched(boolean on) {
        touched = on;
        return on;
    }
}
