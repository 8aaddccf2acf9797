package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class IconResponseListener implements ImageLoader.ImageListener {
    public final SettingActivity activity;

    public IconResponseListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the user's icon once loaded; until then the placeholder stays.
     */
    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            activity.userPhotoView.setImageBitmap(response.getBitmap());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
