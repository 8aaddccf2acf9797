package unnamed;

/**
 * Receives the link service's connection state and the car's notices.
 */
public abstract class RemoteListener {
    public abstract void onRemoteConnected();

    public abstract void onRemoteDisconnected();

    public abstract void onRemoteError(int errorType, String messageText);

    public abstract void onNotifyProjectionClosed();

    public abstract void onNotifyRecorderClosed();

    public abstract void onNotifySpeakerClosed();

    public abstract void onWidgetUnPined();
}
