package unnamed;

public final class RemoteDisconnectedDispatch extends PrivenoClient.ReceiverCallback {
    public final RemoteConnection owner;

    public RemoteDisconnectedDispatch(RemoteConnection owner) {
        super((byte) 0);
        this.owner = owner;
    }

    @Override
    public final void apply(RemoteListener receiver) {
        receiver.onRemoteDisconnected();
    }
}
