/*
 * Chains two requests: when the preceding void request completes, onFetch starts the phone update
 * through SUpdateUserPhone.requestPhoneUpdate, handing on the stored phone instance and the
 * caller's callback to receive its result.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SUpdateUserPhone;

public class PhoneUpdateFetchCallback implements IFetchCallback<Void> {
    public final SUpdateUserPhone phone;
    public final IFetchCallback callback;

    public PhoneUpdateFetchCallback(SUpdateUserPhone phone, IFetchCallback callback) {
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onFetch(Void entity) {
        SUpdateUserPhone.requestPhoneUpdate(phone, callback);
    }
}
