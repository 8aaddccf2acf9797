/*
 * Runs one speech recognition pass in an activity that keeps the screen on and shows over the lock
 * screen. onResume creates a fresh SpeechRecognizer listening for free-form Traditional Chinese,
 * with this activity as its listener. When the recognizer is ready, the recording hints appear and
 * transient, duckable audio focus is taken, then released at end of speech or on pause. The top
 * result goes to SpeechSearchHandler.preferSearch and an error code goes out as a localized
 * message through notifySpeechRecognizefailed; either way the activity finishes, and onPause tears
 * the recognizer down.
 */
package com.dalranix.audioplayer.controller.obu;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalranix.audioplayer.R;

import java.util.List;
import java.util.Locale;

import unnamed.SpeechDialogClickListener;
import unnamed.RootClickListener;
import unnamed.SpeechSearchHandler;

public class SpeechSearchActivity extends Activity implements RecognitionListener, AudioManager.OnAudioFocusChangeListener {
    public AudioManager audioManager;
    public SpeechRecognizer speechRecognizer;

    /**
     * Each call creates a new recognizer and refreshes audioManager; onPause, which destroys the
     * recognizer, relies on this having run in onResume.
     */
    public final void startRecognition(){
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);//设置语音识别Intent
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.TRADITIONAL_CHINESE.toString());
        // The listener is attached before startListening so that no callback is missed.
        speechRecognizer.setRecognitionListener(this);

        speechRecognizer.startListening(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // These flags keep the screen on, wake it and show the activity over the lock screen, so a
        // search can start from a locked device.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_speech_search);

        findViewById(R.id.speechSearch_root).setOnClickListener(new RootClickListener(this));
        findViewById(R.id.speechSearch_dialog).setOnClickListener(new SpeechDialogClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        startRecognition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio focus is dropped here as well because onEndOfSpeech may never have run; the
        // listener is cleared before cancel, stopListening and destroy so the teardown delivers no
        // callbacks to this paused activity.
        audioManager.abandonAudioFocus(this);
        speechRecognizer.setRecognitionListener(null);
        speechRecognizer.cancel();
        speechRecognizer.stopListening();
        speechRecognizer.destroy();
    }

    // RecognitionListener
    @Override
    public void onReadyForSpeech(Bundle bundle) {
        findViewById(R.id.speechSearch_stateIndicateText).setVisibility(View.VISIBLE);
        findViewById(R.id.speechSearch_recodingTip).setVisibility(View.VISIBLE);

        // Transient focus with ducking lets other audio keep playing quietly while the user
        // speaks; onEndOfSpeech and onPause abandon it.
        audioManager.requestAudioFocus(this, AudioManager.USE_DEFAULT_STREAM_TYPE,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float v) {

    }

    @Override
    public void onBufferReceived(byte[] bytes) {

    }

    @Override
    public void onEndOfSpeech() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onError(int i) {
        // Each recognizer error code maps to its own message string; any code not listed uses the
        // generic one.
        switch (i){
            case SpeechRecognizer.ERROR_AUDIO:{
                showRecognizeError(R.string.speechSearchError_audio);
                break;
            }
            case SpeechRecognizer.ERROR_CLIENT:{
                showRecognizeError(R.string.speechSearchError_client);
                break;
            }
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:{
                showRecognizeError(R.string.speechSearchError_permissionInsufficient);
                break;
            }
            case SpeechRecognizer.ERROR_NETWORK:{
                showRecognizeError(R.string.speechSearchError_network);
                break;
            }
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:{
                showRecognizeError(R.string.speechSearchError_networkTimeout);
                break;
            }
            case SpeechRecognizer.ERROR_NO_MATCH:{
                showRecognizeError(R.string.speechSearchError_noMatchWord);
                break;
            }
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:{
                showRecognizeError(R.string.speechSearchError_recognizerBusy);
                break;
            }
            case SpeechRecognizer.ERROR_SERVER:{
                showRecognizeError(R.string.speechSearchError_server);
                break;
            }
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:{
                showRecognizeError(R.string.speechSearchError_speechTimeout);
                break;
            }
            default:{
                showRecognizeError(R.string.speechSearchError_other);
            }
        }
    }

    /**
     * Sends the resolved text to the search handler and then finishes, so every recognition error
     * ends this search.
     */
    public final void showRecognizeError(@StringRes final int error){
        String errorString = getString(error);
        SpeechSearchHandler.getInstance(this).notifySpeechRecognizefailed(errorString);
        finishSearch();
    }

    @Override
    public void onResults(Bundle bundle) {
        // Only the first hypothesis is used; a null or empty list starts no search, but the
        // activity still finishes.
        List<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if(result != null && result.size()>0) {
            String bestResult = result.get(0);
            SpeechSearchHandler.getInstance(this).preferSearch(bestResult);
        }

        finishSearch();
    }

    public final void finishSearch(){
        // finishAfterTransition lets any exit transition play before the activity closes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onPartialResults(Bundle bundle) {

    }

    @Override
    public void onEvent(int i, Bundle bundle) {

    }

    @Override
    public void onAudioFocusChange(int i) {

    }
}
