package unnamed;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.setting.YoutubeSettingActivity;

/**
 * Change account: once the Google account is signed out, the Google login opens with request 2101,
 * whose result the setting screen passes on.
 */
public class GoogleLogoutResultListener implements IFetchNotify {
    public final YoutubeSettingActivity activity;

    public GoogleLogoutResultListener(YoutubeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch() {
        GA.getInstance().vLog("E91-21-03");
        SUser.loginGoogle(activity, 2101);
    }
}
