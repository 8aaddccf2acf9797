package com.torremex.util.template;

import com.torremex.util.Observable;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Who is loading right now. Observers get true when the first loader registers and false when the
 * last one leaves.
 */
public class LoadingRegistry extends Observable<Boolean> {
    public static final LoadingRegistry instance = new LoadingRegistry();

    public final Set<Object> loaders = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public static LoadingRegistry getLoadingRegistry() {
        return instance;
    }

    public void registerLoading(Object loader) {
        synchronized (loaders) {
            if (!loaders.add(loader) || loaders.size() > 1) {
                return;
            }
            setChanged();
        }
        notifyObservers(true);
    }

    public void unRegisterLoading(Object loader) {
        synchronized (loaders) {
            if (!loaders.remove(loader) || !loaders.isEmpty()) {
                return;
            }
            setChanged();
        }
        notifyObservers(false);
    }

    public boolean hasLoading() {
        synchronized (loaders) {
            return !loaders.isEmpty();
        }
    }
}
