/*
 * Handles a key-change event for one pending subscribe-all request by looking up each changed key
 * in the holder's entries, examining only the first list. A matching request gets status 0, the
 * holder's session is registered on that key's record, and the record's current value is delivered
 * to the session. After the loop, finish runs with all entries and the holder's callback.
 */
package unnamed;

import java.util.ArrayList;

public final class KeysChangeListener implements EventHub.ChangeListener {
    public final SubscribeAllRunnable holder;

    public KeysChangeListener(SubscribeAllRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onKeysChanged(ArrayList<String> keys, ArrayList<String> otherKeys) {
        for (int i = 0; i < keys.size(); ++i) {
            EventHub.ItemRequest request = (EventHub.ItemRequest) this.holder.entries.get(keys.get(i));
            if (request != null) {
                request.status = 0;
                SubscriptionRecord record = (SubscriptionRecord) EventHub.getRecords(this.holder.owner).get(request.key);
                // The record's session map is changed only while holding the record's lock.
                synchronized (record) {
                    record.sessions.put(this.holder.session.id, this.holder.session);
                }

                EventHub.deliver(this.holder.owner, this.holder.session, request.key, record.value);
            }
        }

        EventHub.finish(this.holder.entries.values(), this.holder.callback);
    }
}
