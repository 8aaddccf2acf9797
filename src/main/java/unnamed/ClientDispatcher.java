package unnamed;

import priveno.service.internal.CommandDispatcher;
import priveno.service.internal.IService;

/**
 * The client's binder: the link service sends its events here.
 */
public final class ClientDispatcher extends CommandDispatcher {
    public final PrivenoClient client;

    public ClientDispatcher(PrivenoClient client, String tag) {
        super(tag);
        this.client = client;
    }

    @Override
    public final String nameOf(IService publicInterface) {
        return tag;
    }
}
