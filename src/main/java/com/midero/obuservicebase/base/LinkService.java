package com.midero.obuservicebase.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.torremex.util.Observable;
import com.torremex.util.log.Logger;
import com.torremex.util.log.PhantomLogger;
import com.midero.obuservicebase.SdkEnvironment;
import com.midero.obuservicebase.action.Action;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionSendTask;
import unnamed.MessageDispatchTask;

/**
 * Link to a peer: dispatches incoming messages to the {@link IMessageListener}s on a
 * background thread and sends actions from the main thread while connected.
 */
public abstract class LinkService implements Closeable {
    /**
     * Path of the last received action that starts with "/playlist/".
     */
    public String currentPlayMenu = "";
    /**
     * add rejects duplicates, so each listener is held only once.
     */
    public final List<IMessageListener> messageListeners = new ArrayList<>();
    public final HandlerThread handlerThread;
    public final Handler handler;
    public Logger logger;
    public final Observable<LinkServiceState> stateObservable;
    public final LinkServiceState serviceState;
    /**
     * Sessions of received requests that are still allowed a reply, keyed by the hash of their session id.
     */
    public final SparseArray<SessionEntry> sessions;

    public LinkService() {
        this(new PhantomLogger());
    }

    public LinkService(Logger logger) {
        this.handlerThread = new HandlerThread("LinkServiceThread");
        // The thread starts in the constructor, so every instance owns a live thread until
        // close().
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.logger = logger;
        stateObservable = new Observable<>();
        serviceState = new LinkServiceState();
        sessions = new SparseArray<>();
    }

    public static List getMessageListeners(LinkService service) {
        return service.messageListeners;
    }

    public static LinkServiceState getServiceState(LinkService service) {
        return service.serviceState;
    }

    /**
     * Register a listener for incoming messages.
     *
     * @param listener {@link IMessageListener} observer the message from the service
     */
    public final void addMessageListener(IMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /**
     * Register an observer of the connect/disconnect state of the service.
     *
     * @param observer observer of the service state
     */
    public final void addStateObserver(Observable.Observer<LinkServiceState> observer) {
        stateObservable.addObserver(observer);
    }

    public void changePetNameShortCut(String petName, String language) {
        // petName becomes the key and language becomes the message, so language must be a JSON
        // action string.
        onMessageReceived(petName, language);
    }

    /**
     * Release the resource and service connection
     */
    @Override
    public final void close() {
        // Messages already due still run after quitSafely(). Later posts to handler are not
        // delivered.
        handlerThread.quitSafely();
        // Observers are cleared first, so the state reset below is never broadcast.
        stateObservable.clearObservers();
        serviceState.isConnected = false;
        serviceState.carName = "";
        // The subclass hook runs after the state has been reset.
        onRelease();
    }

    /**
     * @return true if the service is connected to the remote terminal
     */
    public boolean isConnected() {
        return this.serviceState.isConnected;
    }

    /**
     * The method notify the service is now in connected state
     *
     * @param carName the connected remote terminal car name
     */
    public final void onConnected(String carName) {
        serviceState.isConnected = true;
        serviceState.carName = carName;
        notifyStateObservers();
    }

    /**
     * The method notify the service is now in disconnected state
     */
    public final void onDisconnected() {
        // carName is kept here. Only close() clears it.
        serviceState.isConnected = false;
        notifyStateObservers();
    }

    /**
     * Receive a message and notify all the message listeners
     * {@link IMessageListener#onMessageArrive(String, String)} on the service thread.
     *
     * @param key     the key of the message
     * @param message the Json string of the message
     */
    public final void onMessageReceived(String key, String message) {
        try {
            // The message is parsed only to read the path and session id. Listeners still receive
            // the original string.
            Action action = SdkEnvironment.getJsonParser().deserializer(message, Action.class);
            // A null path throws here. The catch logs it and the message is not dispatched.
            if (action.action.startsWith("/playlist/")) {
                this.currentPlayMenu = action.action;
            }
            if (!TextUtils.isEmpty(action.sessionId)) {
                SessionEntry sessionEntry = new SessionEntry();
                sessionEntry.sessionId = action.sessionId;
                // The reply window is 30 * 1000 ms = 30 s from receipt.
                sessionEntry.expiresAt = System.currentTimeMillis() + 30 * 1000l;
                // Entries are keyed by hashCode, so a repeated id restarts its window. Ids with
                // equal hashes share one slot.
                sessions.put(sessionEntry.sessionId.hashCode(), sessionEntry);
            }
            handler.post(new MessageDispatchTask(this, key, message));

            // Pruning happens only when a message arrives, after the dispatch is queued.
            pruneExpiredSessions();

        } catch (Exception e) {
            logger.error("notify message arrive failed " + e);
        }

    }

    /**
     * Unregister a listener registered with {@link #addMessageListener(IMessageListener)}.
     *
     * @param listener {@link IMessageListener} observer the message from the service
     */
    public final void removeMessageListener(IMessageListener listener) {
        if (messageListeners.contains(listener)) {
            messageListeners.remove(listener);
        }
    }

    /**
     * Unregister an observer registered with {@link #addStateObserver(Observable.Observer)}.
     *
     * @param observer observer of the service state
     */
    public final void removeStateObserver(Observable.Observer<LinkServiceState> observer) {
        stateObservable.removeObserver(observer);
    }

    /**
     * Send an action on the main thread while connected. An action with a session id is only sent
     * if that session is still open, and closes it.
     *
     * @param action Action to send
     */
    public final void sendMessage(Action action) {
        // A null id becomes "", so the sent action always carries a session id string.
        action.sessionId = TextUtils.isEmpty(action.sessionId) ? "" : action.sessionId;
        if (!TextUtils.isEmpty(action.sessionId)) {
            int sessionKey = action.sessionId.hashCode();
            // A reply to an unknown, pruned or expired session is dropped without notice.
            SessionEntry sessionEntry = sessions.get(sessionKey);
            if (sessionEntry == null || sessionEntry.expiresAt < System.currentTimeMillis()) {
                return;
            }
            // The session is used up before the connection check, so a reply while disconnected
            // still consumes it.
            sessions.remove(sessionKey);
        }
        // While disconnected, the action is dropped, not queued.
        if (serviceState.isConnected) {
            // Sending runs on the main thread, while dispatch runs on handlerThread.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new ActionSendTask(this, action));
        }
    }

    /**
     * Notify the state observers with a copy of the current state.
     */
    public final void notifyStateObservers() {
        try {
            stateObservable.setChanged();
            // Observers get a clone, so they cannot change serviceState. The clone is shallow,
            // which is enough only while the fields are primitives or immutable.
            stateObservable.notifyObservers((LinkServiceState) this.serviceState.clone());
        } catch (Exception e) {
            // A clone failure escapes as an unchecked exception from onConnected() and
            // onDisconnected().
            throw new RuntimeException("the linkServiceState not cloneable, is it contains not just basic variable?");
        }
    }

    public void onSendMessage(Action action) {
    }

    /**
     * @see #close()
     */
    public void onRelease() {
    }

    /**
     * Remove the expired entries from {@link #sessions}.
     */
    public final void pruneExpiredSessions() {
        long nowTime = System.currentTimeMillis();
        // The loop walks backwards so removeAt() does not shift entries that have not been visited
        // yet.
        for (int i = this.sessions.size() - 1; i >= 0; i--) {
            // The comparison is strict, so an entry survives at its exact expiry millisecond.
            if (this.sessions.valueAt(i).expiresAt < nowTime) {
                this.sessions.removeAt(i);
            }
        }
    }

    /**
     * Connection state of the service and the name of the connected car.
     */
    public static class LinkServiceState implements Cloneable {
        public boolean isConnected;
        public String carName;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The id is stored beside its hash key.
     */
    private class SessionEntry {
        public String sessionId;
        public long expiresAt;
    }
}
