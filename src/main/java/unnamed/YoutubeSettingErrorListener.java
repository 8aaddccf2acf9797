/*
 * Whenever a request fails, shows a short toast with the Volley error's message on the settings
 * activity; nothing else is done with the error.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.setting.YoutubeSettingActivity;

public class YoutubeSettingErrorListener implements Response.ErrorListener {
    private final YoutubeSettingActivity activity;

    public YoutubeSettingErrorListener(YoutubeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
