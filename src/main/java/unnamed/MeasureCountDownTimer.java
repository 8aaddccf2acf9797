/*
 * Countdown that samples a sound level on each tick. When it ends, it stops the ripple animation
 * and shows the integer average of the samples in the activity's text.
 */
package unnamed;

import android.os.CountDownTimer;

import com.dalranix.audioplayer.view.decibel.SoundMesureActivity;

public class MeasureCountDownTimer extends CountDownTimer {
    public final SoundMesureActivity activity;

    public MeasureCountDownTimer(SoundMesureActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Average of all sampled levels
        int nDbCount = SoundMesureActivity.getDbSum(activity);
        int nSampleCount = SoundMesureActivity.getSampleCount(activity);
        // Integer division truncates the average, so a sum of 456 over 7 samples gives 65.
        SoundMesureActivity.setExtraCount(activity, (nDbCount / nSampleCount));
        SoundMesureActivity.getRippleView(activity).stopRippleAnimation();
        // The text is a fixed prefix, the stored average and the unit dB.
        SoundMesureActivity.getDbText(activity).setText("\u74b0\u5883\u5206\u8c9d\u70ba" + SoundMesureActivity.getExtraCount(activity) + "dB");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.measureDb();
        SoundMesureActivity.incrementSampleCount(activity);
    }
}
