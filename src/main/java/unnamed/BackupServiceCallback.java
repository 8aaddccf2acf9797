/*
 * When a fetch completes, shuts down the held backup service through SBackupService.shutdown and
 * ignores the Void result; each instance targets one service.
 */
package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchCallback;

public class BackupServiceCallback implements IFetchCallback<Void> {
  public final SBackupService service;

  public BackupServiceCallback(SBackupService service) {
    this.service = service;
  }

  @Override
  public void onFetch(Void aVoid) {
    SBackupService.shutdown(this.service);
  }
}
