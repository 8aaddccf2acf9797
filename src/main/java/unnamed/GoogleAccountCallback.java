/*
 * Completion callback for a Google account operation. On success and on failure alike it clears
 * the stored Google account data and then notifies the waiting caller, so both outcomes lead to
 * the same next step.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.google.Callback;
import com.dalranix.audioplayer.model.user.SUserModel;

public final class GoogleAccountCallback implements Callback {
    public final IFetchNotify notify;

    public GoogleAccountCallback(IFetchNotify iFetchNotify) {
        this.notify = iFetchNotify;
    }

    @Override
    public final void success() {
        SUserModel.clearAccountDataGoogle();
        this.notify.onFetch();
    }

    @Override
    public final void failed() {
        SUserModel.clearAccountDataGoogle();
        this.notify.onFetch();
    }
}
