/*
 * When logout completes, shows a toast with the logout string on the settings screen, then asks
 * that screen to refresh its user information.
 */
package unnamed;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class LogoutNotifyCallback implements IFetchNotify {
  public final SettingActivity activity;

  public LogoutNotifyCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFetch() {
    SettingActivity.showToast(this.activity, this.activity.getString(R.string.logout));

    SettingActivity.requestRefreshUserInfo(this.activity);
  }
}
