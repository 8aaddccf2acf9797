/*
 * Volley error listener that reports a non-null error to Crashlytics and then shuts down the
 * backup service it was built with.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.backup.SBackupService;

public class BackupErrorListener implements Response.ErrorListener {

    public final SBackupService service;

    public BackupErrorListener(SBackupService backupService) {
        this.service = backupService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is ignored, so it is neither logged nor followed by a shutdown.
        if(error != null) {
            Crashlytics.logException(error);
            SBackupService.shutdown(this.service);
        }
    }
}
