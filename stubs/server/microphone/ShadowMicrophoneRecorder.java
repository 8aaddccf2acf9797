package microphone;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Stand-in for the phone's microphone behind MediaRecorder (Robolectric's own shadow keeps the
 * recorder's settings and states but hears nothing): while recording, getMaxAmplitude gives the
 * loudest sample of the ambient sound that a test or run sets.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophoneRecorder extends ShadowMediaRecorder {
    private static volatile int ambientAmplitude;

    /** The loudest sample the microphone picks up, 0 to 32767 (0: silence). */
    public static void setAmbientAmplitude(int amplitude) {
        ambientAmplitude = amplitude;
    }

    @Implementation
    protected int getMaxAmplitude() {
        return getState() == STATE_RECORDING ? ambientAmplitude : 0;
    }

    @Resetter
    public static void silence() {
        ambientAmplitude = 0;
    }
}
