/*
 * Adapts a no-argument IFetchNotify to IFetchCallback of Void, so each completed fetch triggers
 * the notifier's onFetch and the argument is dropped.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchNotifyCallback implements IFetchCallback<Void> {
  public final IFetchNotify notifier;

  public FetchNotifyCallback(IFetchNotify notify) {
    this.notifier = notify;
  }

  @Override
  public void onFetch(Void aVoid) {
    this.notifier.onFetch();
  }
}
