/*
 * Notification handler that, when fired, calls the static SDMSService.callRestartDms with the
 * service captured at construction.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.controller.dms.SDMSService;

public class DmsFetchNotify implements IFetchNotify {
    public final SDMSService service;

    public DmsFetchNotify(SDMSService service) {
        this.service = service;
    }

    @Override
    public void onFetch() {
        SDMSService.callRestartDms(service);
    }
}
