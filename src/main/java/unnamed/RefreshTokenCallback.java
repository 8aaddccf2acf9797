package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.caltazo.SUpdateUserPhone;

/**
 * A failed token renewal before a phone update goes to the phone update's error handler.
 */
public class RefreshTokenCallback implements Response.ErrorListener {
    public final SUpdateUserPhone updateUserPhone;

    public RefreshTokenCallback(SUpdateUserPhone updateUserPhone) {
        this.updateUserPhone = updateUserPhone;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SUpdateUserPhone.getErrorHandler(updateUserPhone).onErrorResponse(error);
    }
}
