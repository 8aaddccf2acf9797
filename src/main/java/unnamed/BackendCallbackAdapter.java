package unnamed;

import com.dalranix.audioplayer.api.SBackendRequest;
import com.dalranix.audioplayer.api.base.IErrorCallback;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SPlayListApi;

/**
 * Hands the tracks read from a backend answer to the callback, and an error to the error callback
 * if there is one.
 */
public final class BackendCallbackAdapter implements SBackendRequest.IBackendRequestCallback<String> {
    public final IFetchCallback callback;
    public final IErrorCallback errorCallback;

    public BackendCallbackAdapter(IFetchCallback callback, IErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(String msg) {
        if (errorCallback != null) {
            errorCallback.onError(msg);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFetch(String response) {
        callback.onFetch(SPlayListApi.parseTracks(response));
    }
}
