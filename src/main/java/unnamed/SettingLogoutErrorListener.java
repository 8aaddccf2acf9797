/*
 * Shows the logout error message as a toast on the settings screen when a logout request fails;
 * the details of the network error are not used.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingLogoutErrorListener implements Response.ErrorListener {
    public final SettingActivity activity;

    public SettingLogoutErrorListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        SettingActivity settingActivity = this.activity;
        SettingActivity.displayToast(settingActivity, settingActivity.getString(R.string.logout_err));
    }
}
