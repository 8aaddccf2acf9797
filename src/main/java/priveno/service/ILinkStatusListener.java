/*
 * Callback for the remote connecting, with its RemoteInfo, or disconnecting.
 */
package priveno.service;

public interface ILinkStatusListener {

	void onRemoteConnected(RemoteInfo info);

	void onRemoteDisconnected();

}
