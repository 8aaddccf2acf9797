package priveno.service;

import unnamed.CancelNaviRoute;
import unnamed.NaviStartRoute;
import unnamed.AcousticCommand;
import unnamed.PrivenoClient;

/**
 * Shares the PrivenoClient with Acoustic. Requests are wrapped the same way as acoustic commands.
 */
public final class Navigation {

	public PrivenoClient link;

	public Navigation(PrivenoClient link) {
		this.link = link;
	}
	
	public final void cancel(IResultListener<AsyncResult> callback) {
		link.request(new CancelNaviRoute(this), AcousticCommand.wrap(callback));
	}
	
	public final void start(String appName, double latitude, double longitude, IResultListener<AsyncResult> callback) {
		// The app name and coordinates are sent unchanged, with no range check on latitude or
		// longitude.
		link.request(new NaviStartRoute(this, appName, latitude, longitude), AcousticCommand.wrap(callback));
	}

}
