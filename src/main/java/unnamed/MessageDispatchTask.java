package unnamed;

import com.midero.obuservicebase.base.IMessageListener;
import com.midero.obuservicebase.base.LinkService;

import java.util.ArrayList;

/**
 * Hands one received message to every message listener of the link service, on its thread.
 */
public final class MessageDispatchTask implements Runnable {
    public final LinkService service;
    public final String key;
    public final String message;

    public MessageDispatchTask(LinkService service, String key, String message) {
        this.service = service;
        this.key = key;
        this.message = message;
    }

    @Override
    public final void run() {
        // A copy, so a listener may remove itself while the message is handed on.
        ArrayList<IMessageListener> listeners = new ArrayList<IMessageListener>(LinkService.getMessageListeners(service));
        for (IMessageListener listener : listeners) {
            listener.onMessageArrive(key, message);
        }
    }
}
