package com.torremex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed observable: observers are told of a change only after setChanged(). Notifying clears the
 * changed flag, and each observer is registered at most once.
 */
public class Observable<T> {

    public interface Observer<T> {
        void update(Observable<? extends T> observable, T data);
    }

    private final List<Observer<? super T>> observers = new ArrayList<>();
    private boolean changed;

    public synchronized void addObserver(Observer<? super T> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    public synchronized void clearObservers() {
        observers.clear();
    }

    public synchronized int countObservers() {
        return observers.size();
    }

    public synchronized void setChanged() {
        changed = true;
    }

    public synchronized void clearChanged() {
        changed = false;
    }

    public synchronized boolean hasChanged() {
        return changed;
    }

    /**
     * Calls every observer, in the order they were added, if setChanged() was called since the
     * last notification. Observers are called outside the lock, on the caller's thread.
     */
    public void notifyObservers(T data) {
        List<Observer<? super T>> targets;
        synchronized (this) {
            if (!changed) {
                return;
            }
            changed = false;
            targets = new ArrayList<>(observers);
        }
        for (Observer<? super T> observer : targets) {
            observer.update(this, data);
        }
    }
}
