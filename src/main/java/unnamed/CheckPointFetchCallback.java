/*
 * Completion callback for a request that yields no value (Void); onFetch takes no action on
 * success.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCheckPointService;

public class CheckPointFetchCallback implements IFetchCallback<Void> {
    public final SCheckPointService service;

    public CheckPointFetchCallback(SCheckPointService service) {
        this.service = service;
    }

    @Override
    public void onFetch(Void entity) {
    }
}
