/*
 * Wraps a component factory and its container so that the component is built on the first get().
 * The same instance is returned on every later call.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

/**
 * Creates the component on first use and caches it.
 */
public final class LazyProvider<T> implements Provider<T> {

    /**
     * This sentinel is distinct from any real result, so a factory that returns null still counts
     * as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public LazyProvider(ComponentFactory<T> component, ComponentContainer container) {
        provider = () -> component.create(container);
    }

    /**
     * See {@link Provider#get()}.
     */
    @SuppressWarnings({"unchecked", "GuardedBy"})
    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // Once the value is set, the volatile read above skips the lock. The second read under
            // the lock stops two racing threads from both calling the factory.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    value = result = provider.get();
                    // Clearing the provider drops its references to the factory and container once
                    // the value is cached.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
