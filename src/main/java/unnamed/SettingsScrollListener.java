/*
 * Scroll listener for the settings screen that collapses the header image as the cover list
 * scrolls. The image height shrinks by the scroll offset down to zero, and the user photo fades
 * and scales with the remaining height.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final SettingActivity activity;

    public SettingsScrollListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = SettingActivity.getCoverListScrollView(activity).getScrollY();
        int newHeight = SettingActivity.getImageHeight(activity) - scrollY;
        // Scrolling past the full image height would give a negative height, so it is clamped at
        // zero.
        if (newHeight < 0)
            newHeight = 0;
        SettingActivity.getRadiusImageView(activity).getLayoutParams().height = newHeight;
        SettingActivity.getRadiusImageView(activity).requestLayout();
        // Example: with an image height of 400 and a scroll of 100, the new height is 300 and the
        // alpha is 0.75.
        activity.userPhotoView.setAlpha((float) newHeight/ SettingActivity.getImageHeight(activity));
        // The scale uses the image height minus min_height as its full size and caps the height
        // there. Example: if min_height came out as 40 with an image height of 400, a height of
        // 400 is capped to 360 for scale 1.0, and a height of 180 gives 0.5.
        int min_height = SUIDefine.getInstance().getLayoutHeight(20.0);
        if (newHeight > SettingActivity.getImageHeight(activity)-min_height)
            newHeight = SettingActivity.getImageHeight(activity)-min_height;
        activity.userPhotoView.setScaleX(newHeight/((float) (SettingActivity.getImageHeight(activity)-min_height)));
        activity.userPhotoView.setScaleY(newHeight/((float) (SettingActivity.getImageHeight(activity)-min_height)));
    }
}
