/*
 * When notified, starts LoginForFinallyPhoneVerifyActivity from the owner's activity with request
 * code 4201. The "type" extra is 4203 when owner.usePrimaryType is set and 4204 otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

public class PhoneVerifyNotifier implements IFetchNotify {
	
	public final VerifyPhoneHost owner;
	public PhoneVerifyNotifier(VerifyPhoneHost owner)
	{
		this.owner = owner;
	}
	@Override
	public void onFetch() {
		Intent it = new Intent();
		Bundle b = new Bundle();
		b.putInt("type", owner.usePrimaryType?4203:4204);
		it.putExtras(b);
		it.setClass(owner.activity, LoginForFinallyPhoneVerifyActivity.class);
		owner.activity.startActivityForResult(it, 4201);
	}
}
