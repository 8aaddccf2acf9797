/*
 * Opens LoginForFinallyPhoneVerifyActivity from the owner's activity for a result, with type 4202
 * in the intent extras and 4202 as the request code.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

public class FallbackPhoneVerifyRedirect implements IFetchNotify {

    public final PhoneValidateCallback owner;

    public FallbackPhoneVerifyRedirect(PhoneValidateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFetch() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4202);
        intent.putExtras(bundle);

        intent.setClass(owner.activity, LoginForFinallyPhoneVerifyActivity.class);
        // The owner activity's onActivityResult receives 4202 as the request code for this launch.
        owner.activity.startActivityForResult(intent, 4202);
    }
}
