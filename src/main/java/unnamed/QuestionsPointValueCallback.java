/*
 * Lottie value callback for a PointF property. For each frame it returns what a new
 * LottieRelativePointValueCallback with a zero offset computes, and copies that point into the
 * stored PointF, so anything holding the same object sees the latest animated position.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieRelativePointValueCallback;
import com.airbnb.lottie.value.LottieValueCallback;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class QuestionsPointValueCallback extends LottieValueCallback<PointF>{

    public final QuestionsActivity activity;
    public final PointF point;

    public QuestionsPointValueCallback(QuestionsActivity activity, PointF point){
        super();
        this.activity = activity;
        this.point = point;
    }

    @Override
    public PointF getValue(LottieFrameInfo<PointF> frameInfo) {
        // A new relative callback and a new PointF are created for every frame. With a (0,0)
        // offset, the result is the point computed from frameInfo alone.
        PointF relativePoint = new LottieRelativePointValueCallback(new PointF()).getValue(frameInfo);
        this.point.x = relativePoint.x;
        this.point.y = relativePoint.y;
        return relativePoint;
    }
}
