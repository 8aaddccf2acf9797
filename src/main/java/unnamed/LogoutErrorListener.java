/*
 * On a failed logout request, reports a new "Logout failed" exception to Crashlytics, discarding
 * the network error itself, and then shuts the backup service down.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.backup.SBackupService;

public class LogoutErrorListener implements Response.ErrorListener {
    public final SBackupService service;

    public LogoutErrorListener(SBackupService sBackupService) {
        this.service = sBackupService;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        Crashlytics.logException(new RuntimeException("Logout failed"));
        SBackupService.shutdown(this.service);
    }
}
