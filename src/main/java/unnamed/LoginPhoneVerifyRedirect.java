/*
 * Fetch-notify callback for LoginForYoutubeToPhoenActivity: it shows a toast, points the stored
 * intent at LoginForFinallyPhoneVerifyActivity and starts that activity for a result. The
 * activity's login type is copied into the bundle extras and also used as the request code.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;
import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;

/**
 * Shows a hint and opens the phone verification page for the current login type.
 */
public class LoginPhoneVerifyRedirect implements IFetchNotify {
    public final LoginForYoutubeToPhoenActivity activity;
    public final Intent intent;
    public final Bundle bundle;

    public LoginPhoneVerifyRedirect(LoginForYoutubeToPhoenActivity activity, Intent intent, Bundle bundle) {
        this.activity = activity;
        this.intent = intent;
        this.bundle = bundle;
    }

    public void onFetch() {
        LoginForYoutubeToPhoenActivity.showToast(activity, activity.getString(R.string.goto_phone_vierify));
        intent.setClass(activity, LoginForFinallyPhoneVerifyActivity.class);

        // Only types 4002 and 4102 launch anything; for any other type the toast is shown and the
        // intent class is set, but no activity starts. For example, type 4102 puts "type"=4102
        // into the bundle, attaches it to the intent and uses 4102 as the request code, so the
        // result returns under that same code.
        switch (LoginForYoutubeToPhoenActivity.getType(activity)) {
            case 4002:
                bundle.putInt("type", 4002);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 4002);
                break;
            case 4102:
                bundle.putInt("type", 4102);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 4102);
                break;
        }
    }
}
