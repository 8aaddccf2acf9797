package priveno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import priveno.service.internal.ServiceClient;

import unnamed.PrivenoPackageReceiver;
import unnamed.PrivenoClient;

/**
 * Client-side entry point. Acoustic and Navigation share the single PrivenoClient created here.
 */
public class PrivenoLinkService {

	public static PrivenoLinkService instance;

	public final Acoustic Acoustic;
	public PrivenoClient link;
	public final Navigation Navigation;
	public BroadcastReceiver packageReceiver;

	public PrivenoLinkService(Context appContext) {

		// The target package is resolved once, at construction. Later changes in link availability
		// do not retarget this client.
		link = new PrivenoClient(appContext, resolveLinkName(appContext),
				"priveno.service.LinkService");

		this.Acoustic = new Acoustic(link);
		this.Navigation = new Navigation(link);

		// 监听 app 是否被安裝或移除
		packageReceiver = new PrivenoPackageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");
		filter.addDataScheme("package");
		appContext.registerReceiver(packageReceiver, filter);

	}

	public static String getLinkName(Context context){

		return resolveLinkName(context);
	}

	/**
	 * When priveno.link is unavailable, this package may serve the link itself.
	 */
	private static final String DUMMY_PROCESS_NAME = "com.dalranix.audioplayer";

	public static String resolveLinkName(Context context) {

		// Targets this package only when priveno.link is not available and the caller's package is
		// DUMMY_PROCESS_NAME. Otherwise it always targets "priveno.link".
		if (!isLinkRunning(context) && DUMMY_PROCESS_NAME.equals(context.getPackageName()))

			return "com.dalranix.audioplayer";

		return "priveno.link";
	}

	public static PrivenoLinkService getInstance(Context context) {

		// String literals are interned, so every lock on "priveno.link" in the process shares this
		// monitor.
		synchronized ("priveno.link") {

			// An existing instance is returned as it is, its link still bound. The context of later
			// calls is ignored.
			if (instance != null) {
				return instance;
			}

			// The instance keeps only the application context.
			instance = new PrivenoLinkService(context.getApplicationContext());
			return instance;
		}
	}

	/**
	 * Mirrors resolveLinkName: available when priveno.link runs, or when the caller's package can
	 * serve it.
	 */
	public static boolean isServiceAvailable(Context context){

		if(isLinkRunning(context))
			return true;

		if(DUMMY_PROCESS_NAME.equals(context.getPackageName()))
			return true;

		return false;
	}

	/**
	 * Checks for LinkService in the priveno.link package specifically, whatever the caller's own
	 * package.
	 */
	public static boolean isLinkRunning(Context context) {
		boolean flag = ServiceClient.isServiceAvailable(context, "priveno.link",
				"priveno.service.LinkService");
		return flag;
	}

	public void addStatusListener(StatusListener callback) {
		link.addStatusListener(callback);
	}

	public void closeProjection() {
		link.reset();
	}

	public void closeRecorder() {

		link.flush();
	}

	public String getCarModel() {

		String model = link.getActivePackage();
		return model;
	}

	public final boolean isRemoteConnected() {
		return link.isConnected();
	}

	public void openProjection(IResultListener<AsyncResult> callback) {
		link.refresh(callback);
	}

	public void openRecorder(IResultListener<AsyncResult> callback) {

		link.fetchState(callback);
	}

	public void openSpeak(IResultListener<AsyncResult> callback) {

		link.connect(callback);
	}

	public void popup(int duration, String title, byte[] imgData,
					  IResultListener<AsyncResult> callback) {
		link.sendRaw(duration, title, imgData, callback);
	}

	/**
	 * 立即查詢 signal 狀態
	 * 
	 * @param request
	 */
	public void querySignal(Signal.EnumSignal request,
							IResultListener<AsyncResultQuerySignal> callback) {

		link.querySignal(request, callback);
	}

	/**
	 * 設定系統訊號監控
	 * 
	 * @param types
	 *            系統監控訊號類型
	 * @param callback
	 *            訊號通知 {@link SignalReceiver}
	 */
	public void registerSignal(Signal.EnumSignal[] types, SignalReceiver callback) {

		link.registerSignals(types, callback);
	}

	public void removeStatusListener(StatusListener callback) {
		link.removeStatusListener(callback);
	}

	public void restartService(String appName, String reason,
			IResultListener<AsyncResult> callback) {

		link.invokeWithStrings(appName, reason, callback);
	}

	public void sendMessage(String topic, byte[] message,
			IResultListener<AsyncResultSendMessage> callback) {

		link.sendMessage(topic, message, callback);
	}

	public void setMessageReceiver(IMessageListener callback) {
		// A single listener slot, so setting a new one replaces the previous listener.
		link.messageListener = callback;
	}

	public boolean setProjectionAuthority(String authority) {

		boolean flag = link.setProjectionAuthority(authority);

		return flag;
	}

	/**
	 * 設定車機系統
	 * 
	 * @param signal
	 *            {@link Signal}
	 */
	public void setSignal(Signal signal,
			IResultListener<AsyncResultSetSignal> callback) {
		link.setSignal(signal, callback);
	}

	/**
	 * 取消訊號
	 * 
	 * @param callback
	 */
	public void unregisterSignal(SignalReceiver callback) {
		link.unregisterReceiver(callback);
	}

}
