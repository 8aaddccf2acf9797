/*
 * Runs the link-protocol session with the remote side. The constructor maps remote command names
 * to handler objects, and createWorker supplies a SwitchConnector as the transport. On open, the
 * session sends its app version and package name in a getInfo request and starts the helper. On
 * close, it resets the shared LinkCore state, tells clients and listeners about the disconnect,
 * and stops the helper.
 */
package unnamed;

import android.content.Context;

import priveno.service.LinkCore;
import priveno.service.RemoteInfo;
import priveno.service.SwitchConnector;
import priveno.service.internal.ConnectionHandler;
import priveno.service.internal.ConnectionWorker;
import priveno.service.internal.ProtocolSession;
import priveno.service.internal.RemoteClient;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkRemoteService extends ProtocolSession
{

	public final LinkCore linkCore;

	public LinkRemoteService(LinkCore linkCore)
	{
		super(linkCore.appContext, "link");
		this.linkCore = linkCore;
		// Each handler gets this session so it can reach the shared LinkCore, and the string keys
		// have to match the command names the remote sends.
		registerHandler("getRemoteTime", new GetRemoteTimeHandler(this));
		registerHandler("updateWidgetList", new UpdateWidgetListHandler(this));
		registerHandler("wakeupRemote", new PowerWakeLockHandler(this));
		registerHandler("setHotSpot", new SetHotSpotHandler(this));
		registerHandler("getIcon", new GetIconHandler(this));
		registerHandler("sendCanMessage", new SendCanMessageHandler(this));
		registerHandler("getHotkeyList", new GetHotkeyListHandler(this));
		registerHandler("notifySpeakerClosed", new NotifySpeakerClosedHandler(this));
		registerHandler("notifyRecorderClosed", new NotifyRecorderClosedHandler(this));
		registerHandler("notifyProjectionClosed", new ServiceEventListener(this));
		registerHandler("App.startApp", new StartAppHandler(this));
		registerHandler("App.startService", new StartServiceHandler(this));
		registerHandler("App.stopService", new StopServiceHandler(this));
		registerHandler("App.restartService", new StopAndStartServiceHandler(this));
		registerHandler("App.sendDataMessage", new DataRequest(this));
	}

	public static LinkCore getLinkCore(LinkRemoteService service)
	{
		return service.linkCore;
	}

	@Override
	public final ConnectionWorker createWorker(Context context, ConnectionHandler callback)
	{
		return new SwitchConnector(context, callback);
	}

	@Override
	public final void onOpen() throws JSONException
	{
		JSONObject info = new JSONObject();
		info.put("version", ServiceUtils.getAppVersion(linkCore.appContext));
		info.put("pkg", linkCore.appContext.getPackageName());
		sendRequest("getInfo", info, null, new RemoteInfoHandler(this));
		linkCore.helper.start();
	}

	@Override
	public final void onClose()
	{
		// Setting remote info back to EMPTY first means readers after a close do not see the old
		// remote's info.
		linkCore.remoteInfo = RemoteInfo.EMPTY;
		linkCore.connector.reset();
		for (RemoteClient appInfo : linkCore.getAppInfos())
		{
			appInfo.sendEvent("onRemoteDisconnected");
		}

		// Status listeners are notified on the main handler's thread, and only when at least one
		// is registered.
		if (linkCore.statusListeners.size() > 0) linkCore.mainHandler.post(new RemoteDisconnectedRunnable(this));
		linkCore.signalManager.unregister();
		// pendingTasks is also used from other threads, so it is cleared while holding its own
		// lock.
		synchronized (linkCore.pendingTasks)
		{
			linkCore.pendingTasks.clear();
		}
		linkCore.dispatcher.clear();
		linkCore.helper.stop();
	}

	public final SwitchConnector getSwitchConnector()
	{
		// The cast relies on worker being the SwitchConnector that createWorker returns.
		return (SwitchConnector) worker;
	}
}
