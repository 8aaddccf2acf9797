/*
 * Measures ambient loudness from the microphone and keeps a smoothed decibel value. onResume
 * starts a MediaRecorder whose output is discarded, starts the sample timer and zeroes the
 * counters. onPause stops both. Each measureDb call reads the peak amplitude, converts it to
 * decibels, smooths it through setDbCount and adds the result to dbSum. The smoothed value and the
 * min and max are static, so they persist across instances of the activity.
 */
package com.dalranix.audioplayer.view.decibel;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;
import com.skyfishjy.library.RippleBackground;

import java.io.IOException;

import unnamed.DecibelMeasureClickListener;
import unnamed.MeasureCountDownTimer;

public class SoundMesureActivity
        extends BaseActivity {
    /**
     * The smoothed reading starts at 40 and is only changed by setDbCount.
     */
    public static float dbCount = 40;
    public static float maxDB = 0;
    /**
     * Minimum and maximum start at 100 and 0 so the first smoothed reading replaces both.
     */
    public static float minDB = 100;
    public static float lastDbCount = dbCount;
    public MediaRecorder recorder;
    public static float minStep = 0.5f;
    public static float dbStep = 0;
    public RippleBackground rippleView;
    public TextView dbText;
    /**
     * Runs for 5000 ms with a tick every 200 ms, about 25 ticks per run.
     */
    public CountDownTimer sampleTimer = new MeasureCountDownTimer(this, 5000L, 200L);
    public int sampleCount = 0;
    public int dbSum = 0;
    public int extraCount = 0;
    public float amplitude = 10000;

    public static RippleBackground getRippleView(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.rippleView;
    }

    public static TextView getDbText(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.dbText;
    }

    public static CountDownTimer getSampleTimer(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.sampleTimer;
    }

    public static int getSampleCount(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.sampleCount;
    }

    public static int setSampleCount(SoundMesureActivity soundMesureActivity, int sampleC) {
        return soundMesureActivity.sampleCount = sampleC;
    }

    public static int incrementSampleCount(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.sampleCount++;
    }

    public static int getDbSum(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.dbSum;
    }

    public static int setDbSum(SoundMesureActivity soundMesureActivity, int dbs) {
        return soundMesureActivity.dbSum = dbs;
    }

    public static int getExtraCount(SoundMesureActivity soundMesureActivity) {
        return soundMesureActivity.extraCount;
    }

    public static int setExtraCount(SoundMesureActivity soundMesureActivity, int extra) {
        return soundMesureActivity.extraCount = extra;
    }

    // Moves the shown value a fifth of the way toward the new reading, by at least minStep
    public static void setDbCount(float count) {
        // Example: last 40, reading 60 gives step 20 and a new value of 44; reading 40.2 is raised
        // to step 0.5 and gives 40.1.
        if (count > lastDbCount) {
            dbStep = count - lastDbCount > minStep ? count - lastDbCount : minStep;
        } else {
            // A reading equal to the last value falls into this branch and lowers the value by
            // 0.1.
            dbStep = count - lastDbCount < -minStep ? count - lastDbCount : -minStep;
        }
        dbCount = lastDbCount + dbStep * 0.2f;
        lastDbCount = dbCount;

        if (dbCount < minDB) {
            minDB = dbCount;
        }
        if (dbCount > maxDB) {
            maxDB = dbCount;
        }
    }

    public void measureDb() {
        // The recorder is null before onResume, after onPause or after a failed start, and then no
        // sample is taken.
        if (recorder == null) {
            return;
        }
        amplitude = recorder.getMaxAmplitude();
        // An amplitude of 0 would make log10 negative infinity, so it is skipped; an amplitude of
        // 10000 gives 20 * 4 = 80 dB.
        if (amplitude > 0F && amplitude < 1000000) {
            float dbTemp = (float) Math.log10(amplitude) * 20;
            setDbCount(dbTemp);
            // The smoothed value, not the raw reading, is summed after truncation to int.
            dbSum += (int) dbCount;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_measure);
        rippleView = (RippleBackground) findViewById(R.id.content);
        ImageView imageView = (ImageView) findViewById(R.id.centerImage);
        imageView.setOnClickListener(new DecibelMeasureClickListener(this));

        /***** Start Ripple Animation *****/
        rippleView.startRippleAnimation();
        dbText = (TextView) findViewById(R.id.dbText);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRecorder();
        sampleTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRecorder();
        sampleTimer.start();
        sampleCount = 0;
        dbSum = 0;
        extraCount = 0;
    }

    public void startRecorder() {
        // Only one recorder is ever created, so repeated calls do nothing while one is running.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Output goes to /dev/null because only getMaxAmplitude is used and no audio is kept.
            recorder.setOutputFile("/dev/null");
            try {
                recorder.prepare();
                recorder.start();
            } catch (IOException e) {
                Log.e("[Monkey]", "IOException: " + Log.getStackTraceString(e));
                // On a failed prepare or start, the recorder is released and nulled so measureDb
                // stops sampling.
                recorder.release();
                recorder = null;
            } catch (SecurityException e) {
                Log.e("[Monkey]", "SecurityException: " + Log.getStackTraceString(e));
                recorder.release();
                recorder = null;
            }
        }
    }

    public void stopRecorder() {
        if (recorder != null) {
            try {
                // stop, reset and release must run in this order. stop throws RuntimeException
                // when no data was captured; reset and release then run in the catch.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (RuntimeException e) {
                recorder.reset();
                recorder.release();
                recorder = null;

            }
        }
    }
}
