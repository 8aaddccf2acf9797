/*
 * Runs as each restore task finishes, in this order: it decrements the service's pending-task
 * counter, lets the service handle the finish, then sends a settings change.
 */
package unnamed;

import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public class RestoreServiceNotifier implements IFetchNotify{

	public final SRestoreService service;
	
	public RestoreServiceNotifier(SRestoreService service){
		this.service = service;
	}
	
	@Override
	public void onFetch() {
		service.m_counter--;
		SRestoreService.onTaskFinished(service);
		SRestoreService.notifySettingsChanged(service);
	}

}
