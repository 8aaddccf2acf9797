/*
 * Translates a failed phone-number update for the updater's error handler. If the response body is
 * JSON whose message field matches a known text, the handler gets a localized same-phone message;
 * in every other case it gets the original error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SUpdateUserPhone;

import org.json.JSONObject;

public class PhoneUpdateErrorListener implements Response.ErrorListener {

    public final SUpdateUserPhone updater;

    public PhoneUpdateErrorListener(SUpdateUserPhone updater) {
        this.updater = updater;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {

            // With no error or no response body, the original error is forwarded as is.
            if (error != null && error.networkResponse != null && error.networkResponse.data != null)
            {
                // The body is decoded with the platform default charset. Malformed JSON or a
                // missing "message" key throws, and the catch then forwards the original error.
                JSONObject j = new JSONObject(new String(error.networkResponse.data));
                String message = j.getString("message");
                // this message means the phone number is already registered

                if (message.equalsIgnoreCase("the phone has been authorization")) {

                    SUpdateUserPhone.getErrorHandler(this.updater).onErrorResponse(new VolleyError(
                            SUpdateUserPhone.getContext(this.updater).getString(R.string.setting_samePhoneNumber)));
                } else {
                    SUpdateUserPhone.getErrorHandler(this.updater).onErrorResponse(error);
                }
            } else {
                SUpdateUserPhone.getErrorHandler(this.updater).onErrorResponse(error);
            }
        } catch (Exception ex) {
            SUpdateUserPhone.getErrorHandler(this.updater).onErrorResponse(error);
        }
    }
}
