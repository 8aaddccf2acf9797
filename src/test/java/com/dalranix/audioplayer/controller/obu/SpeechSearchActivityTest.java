package com.dalranix.audioplayer.controller.obu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.api.base.STrack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInRule;

/**
 * The car's voice search screen: what the recognizer heard is searched, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class SpeechSearchActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void heardWordsAreSearched() throws Exception {
        SpeechSearchActivity activity = Robolectric.buildActivity(SpeechSearchActivity.class).setup().get();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("tram", "train")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);

        assertTrue(activity.isFinishing());
        final SpeechSearchStorage storage = SpeechSearchStorage.getInstance();
        standIn.until(() -> !storage.tracks.isEmpty());
        boolean found = false;
        for (STrack track : storage.tracks) {
            found |= track.m_trackEntity.m_musicEntity.getTitle().contains("Last Tram Home");
        }
        assertTrue(found);
    }
}
