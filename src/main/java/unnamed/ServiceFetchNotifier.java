/*
 * Fetch notification hook that asks the control point service to restart whenever a fetch is
 * reported.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.controller.share.SControlPointService;

public class ServiceFetchNotifier implements IFetchNotify {
    public final SControlPointService service;

    public ServiceFetchNotifier(SControlPointService service) {
        this.service = service;
    }

    @Override
    public void onFetch() {
        SControlPointService.requestRestart(service);
    }
}
