package unnamed;

public final class RemoteDisconnectedDispatch extends PrivenoClient.ReceiverCallback {
    public final ResultDispatcher2 owner;

    public RemoteDisconnectedDispatch(ResultDispatcher2 owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(RemoteListener receiver) {
        receiver.onRemoteDisconnected();
    }
}
