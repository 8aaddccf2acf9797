package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;

/**
 * The SMS code for the new phone could not be sent: the error is shown.
 */
public class ValidatePhoneErrorListener implements Response.ErrorListener {
    public final PhoneValidateCallback owner;

    public ValidatePhoneErrorListener(PhoneValidateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.activity.vShowToast(owner.activity.getString(R.string.phone_err));
    }
}
