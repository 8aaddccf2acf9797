/*
 * Click handler that starts a new decibel measurement. It starts the ripple animation, shows the
 * measuring text and starts the sample timer, then sets the sample count, decibel sum and extra
 * count back to zero.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.decibel.SoundMesureActivity;

public class DecibelMeasureClickListener implements View.OnClickListener {
    public final SoundMesureActivity activity;

    public DecibelMeasureClickListener(SoundMesureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        SoundMesureActivity.getRippleView(activity).startRippleAnimation();
        SoundMesureActivity.getDbText(activity).setText(R.string.findMusic_env_decibel_measuring);
        SoundMesureActivity.getSampleTimer(activity).start();

        SoundMesureActivity.setSampleCount(activity, 0);
        SoundMesureActivity.setDbSum(activity, 0);
        SoundMesureActivity.setExtraCount(activity, 0);
    }
}
