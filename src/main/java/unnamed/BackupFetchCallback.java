/*
 * When a fetch completes, starts a track backup through SBackup with the current user's Caltazo
 * token, handing over the notify and error listeners given at construction; the Void result is
 * ignored.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class BackupFetchCallback implements IFetchCallback<Void> {
   public final Response.ErrorListener errorListener;
   public final IFetchNotify notify;

   public BackupFetchCallback(IFetchNotify notify, Response.ErrorListener errorListener) {
      this.notify = notify;
      this.errorListener = errorListener;
   }

   public void onFetch(Void result) {
      SBackup.startTrackBackup(SBackup.getUser().getCaltazoToken(), this.notify, this.errorListener);
   }
}
