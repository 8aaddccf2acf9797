/*
 * Firebase component factory that builds a FirebaseInstanceId from the FirebaseApp and event
 * Subscriber it looks up in the component container. INSTANCE is a shared singleton with no state,
 * and each create call returns a new FirebaseInstanceId.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseInstanceIdFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new FirebaseInstanceIdFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        FirebaseApp firebaseApp = componentContainer.get(FirebaseApp.class);

        Subscriber subscriber = componentContainer.get(Subscriber.class);

        return new FirebaseInstanceId(firebaseApp, subscriber);
    }
}
