/*
 * Ties the header image's height, and the user photo's opacity and scale, to how far the scroll
 * view has moved.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;

/**
 * Shrinks the header image and fades and scales the user photo while scrolling.
 */
public class MyMusicScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MyMusicActivity activity;
    public MyMusicScrollListener(MyMusicActivity mma) {
        this.activity = mma;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = MyMusicActivity.getScrollView(activity).getScrollY();
        // The header shrinks one pixel for each pixel scrolled. With a cover height of 600 and
        // scrollY of 150, the header is 450. Once scrollY passes 600, the height is clamped at 0.
        int newH = MyMusicActivity.getCoverHeight(activity) - scrollY;
        if (newH < 0) {
            newH = 0;
        }
        MyMusicActivity.getRadiusImage(activity).getLayoutParams().height = newH;
        // Changing the layout params does not lay out the view again by itself. requestLayout
        // applies the new height.
        MyMusicActivity.getRadiusImage(activity).requestLayout();

        // picture alpha fading effect
        activity.userPhoto.setAlpha((float) newH / MyMusicActivity.getCoverHeight(activity));

        // picture scale follows the header height, capped below the full cover height
        int minLayoutHeight = SUIDefine.getInstance().getLayoutHeight(20.0);
        // The cap makes the scale reach exactly 1.0 and never go above it. Example: cover height
        // 600 and a 40 px margin from getLayoutHeight(20.0). At scrollY 0, newH is 600, capped to
        // 560, giving scale 1.0. At scrollY 280, newH is 320, giving scale about 0.57.
        if (newH > (MyMusicActivity.getCoverHeight(activity) - minLayoutHeight)) {
            newH = MyMusicActivity.getCoverHeight(activity) - minLayoutHeight;
        }
        ImageView userPhoto = activity.userPhoto;
        userPhoto.setScaleX((float) newH / (MyMusicActivity.getCoverHeight(activity) - minLayoutHeight));
        activity.userPhoto.setScaleY((float) newH / (MyMusicActivity.getCoverHeight(activity) - minLayoutHeight));
    }
}
