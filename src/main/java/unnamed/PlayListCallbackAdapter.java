/*
 * Bridges a backend String response to an IFetchCallback: onFetch parses the response with
 * SPlayListApi.parseFolders and passes the result on, and errors go to the IErrorCallback.
 */
package unnamed;

import com.dalranix.audioplayer.api.SBackendRequest;
import com.dalranix.audioplayer.api.base.IErrorCallback;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SPlayListApi;

public final class PlayListCallbackAdapter implements SBackendRequest.IBackendRequestCallback<String> {
   public final IErrorCallback errorCallback;
   public final IFetchCallback callback;

   public PlayListCallbackAdapter(IFetchCallback callback, IErrorCallback errorCallback) {
      this.callback = callback;
      this.errorCallback = errorCallback;
   }

   @Override
   public void onError(String msg) {
	   // With a null errorCallback, error messages are dropped without any report.
	   if(this.errorCallback != null)
	   {
		   this.errorCallback.onError(msg);
	   }
   }

   public void onFetch(String response) {
      this.callback.onFetch(SPlayListApi.parseFolders(response));
   }
}
