package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.backup.SBackupService;

public class BackupRefreshErrorListener implements Response.ErrorListener {
    public final SBackupService service;

    public BackupRefreshErrorListener(SBackupService service) {
        this.service = service;
    }

    /**
     * Without a fresh token the music backup cannot run, so the service is shut down.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Crashlytics.logException(error);
        }
        SBackupService.shutdown(service);
    }
}
