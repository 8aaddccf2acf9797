package com.dalranix.audioplayer.view.decibel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.TextView;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import microphone.ShadowMicrophoneRecorder;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowMicrophoneRecorder.class, ShadowSessionMediaSession.class,
        ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class SoundMesureActivityTest {

    @Test
    public void showsTheAmbientLevelTheMicrophoneHearsAndMeasuresAgainOnATap() {
        // 10000 of 32767 is 80 dB; the shown level is the average of the smoothed readings.
        ShadowMicrophoneRecorder.setAmbientAmplitude(10000);
        PlayerBinding.bind();
        // The meter opens from its row in Settings.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_decibel).performClick();
        SoundMesureActivity activity = Robolectric.buildActivity(SoundMesureActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowMicrophoneRecorder microphone = Shadow.extract(activity.recorder);
        assertEquals(MediaRecorder.AudioSource.MIC, microphone.getAudioSource());
        TextView level = activity.findViewById(R.id.dbText);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Matcher shown = Pattern.compile("環境分貝為(\\d+)dB").matcher(level.getText());
        assertTrue(level.getText().toString(), shown.matches());
        int decibels = Integer.parseInt(shown.group(1));
        assertTrue("level " + decibels, decibels >= 60 && decibels <= 80);

        // In silence the recorder reports nothing, so a new measurement shows 0 dB.
        ShadowMicrophoneRecorder.setAmbientAmplitude(0);
        activity.findViewById(R.id.centerImage).performClick();
        assertEquals(activity.getString(R.string.findMusic_env_decibel_measuring), level.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("環境分貝為0dB", level.getText().toString());
    }
}
