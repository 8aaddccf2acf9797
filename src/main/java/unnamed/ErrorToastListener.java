/*
 * Handles any Volley error by showing a short toast on the owner's activity that reads "System
 * error, please try again later"; no error details are shown to the user.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorToastListener implements Response.ErrorListener {
    public final LoginOBUConfirmListener owner;

    public ErrorToastListener(LoginOBUConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.owner.activity, "系統錯誤，請稍後再試", 0).show();
    }
}
