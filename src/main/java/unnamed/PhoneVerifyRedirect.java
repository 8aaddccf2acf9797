/*
 * Opens LoginForFinallyPhoneVerifyActivity for a result from the activity held by the
 * ValidateEmailClickListener, with type 4303 in the intent extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

public class PhoneVerifyRedirect implements IFetchNotify {

    public final ValidateEmailClickListener activity;

    public PhoneVerifyRedirect(ValidateEmailClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4303);
        intent.putExtras(bundle);

        intent.setClass(activity.activity, LoginForFinallyPhoneVerifyActivity.class);
        // The launching activity's onActivityResult receives 4301 as the request code, separate
        // from the 4303 type in the extras.
        activity.activity.startActivityForResult(intent, 4301);
    }
}
