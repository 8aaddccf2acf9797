/*
 * Passes a login result unchanged to the wrapped raw IFetchCallback, adapting it to the
 * SLoginResultEntity-typed interface.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;

public final class LoginCallbackWrapper implements IFetchCallback<SLoginResultEntity> {
    public final IFetchCallback cb;

    public LoginCallbackWrapper(IFetchCallback iFetchCallback) {
        this.cb = iFetchCallback;
    }

    @Override
    public void onFetch(SLoginResultEntity sLoginResultEntity) {
        this.cb.onFetch(sLoginResultEntity);
    }
}
