/*
 * Fetch-notify callback that, once notified, moves from the current login activity to
 * LoginForFinallyPhoneVerifyActivity and passes along the existing bundle with a type value added.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;
import com.dalranix.audioplayer.view.login.LoginForCaltazoToPhoenActivity;

public class PhoneVerifyNavigator implements IFetchNotify
{
    public final Bundle bundle;
    public final Intent intent;
    public final LoginForCaltazoToPhoenActivity activity;
    public PhoneVerifyNavigator(LoginForCaltazoToPhoenActivity activity, Bundle bundle, Intent intent) {
        this.activity = activity;
        this.bundle = bundle;
        this.intent = intent;
    }

    @Override
    public void onFetch() {
        // type must be added before putExtras, because putExtras copies the bundle's current
        // entries into the intent.
        this.bundle.putInt("type", 4202);
        this.intent.putExtras(this.bundle);
        this.intent.setClass(this.activity, LoginForFinallyPhoneVerifyActivity.class);
        this.activity.startActivity(this.intent);
        // Finishing the current activity removes it from the back stack, so pressing back does not
        // return to it.
        this.activity.finish();
    }
}
