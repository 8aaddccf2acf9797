/*
 * Receiver callback that calls onRemoteDisconnected on the RemoteListener it is applied to; apply
 * does not use the stored owner.
 */
package unnamed;

public final class RemoteDisconnectedDispatch extends PrivenoClient.ReceiverCallback {
    public final PrivenoConnectionDispatcher owner;

    public RemoteDisconnectedDispatch(PrivenoConnectionDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(RemoteListener receiver) {
        receiver.onRemoteDisconnected();
    }
}
