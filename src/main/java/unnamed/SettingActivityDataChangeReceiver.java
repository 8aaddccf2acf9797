package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingActivityDataChangeReceiver extends BroadcastReceiver {
    public final SettingActivity activity;

    public SettingActivityDataChangeReceiver(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The settings changed elsewhere (a restore): the account and the switches are shown again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingActivity.requestRefreshUserInfo(activity);
    }
}
