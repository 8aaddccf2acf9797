/*
 * When a fetch completes, opens the phone verification login screen for a result from the
 * handler's activity and tags the launch with a type extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

public class LoginVerifyFetchNotify implements IFetchNotify {
      public final LoginResultHandler owner;

      public LoginVerifyFetchNotify(LoginResultHandler handler) {
         this.owner = handler;
      }

      @Override
      public void onFetch() {
         Intent intent = new Intent();
         Bundle bundle = new Bundle();
         bundle.putInt("type", 4302);
         intent.putExtras(bundle);
         intent.setClass(owner.activity, LoginForFinallyPhoneVerifyActivity.class);
         // The outcome returns to the handler's activity under request code 4301, not through this
         // listener.
         owner.activity.startActivityForResult(intent, 4301);
      }
}
