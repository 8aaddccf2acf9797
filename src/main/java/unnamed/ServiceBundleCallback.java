/*
 * Forwards a result bundle from an asynchronous call to the request handler it was built with. Any
 * exception the handler throws is logged, so it does not leave onResult.
 */
package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.BundleRequest;
import priveno.service.internal.Logger2;

public final class ServiceBundleCallback extends AsyncResultCallback.AsyncResultStub {
	
	public final BundleRequest service;

	public ServiceBundleCallback(BundleRequest service) {
		this.service = service;
	}
	
	@Override
	public final void onResult(Bundle serializableList) {
		try {
			service.handleRequest(serializableList);
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}
}
