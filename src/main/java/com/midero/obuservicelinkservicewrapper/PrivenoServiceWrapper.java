/*
 * Adapts the Priveno link service to LinkService. getInstance reuses a cached wrapper while it
 * still holds its link service; otherwise it builds a new one, and on any exception it returns an
 * ObuLinkService instead. The constructor checks that the service is available, then registers a
 * status listener, the signals and a message receiver. Status callbacks forward connects and
 * disconnects to onConnected and onDisconnected, and incoming bytes are decoded as UTF-8 and
 * passed to onMessageReceived. onRelease undoes these registrations and drops the link service, so
 * the next getInstance call builds a fresh wrapper.
 */
package com.midero.obuservicelinkservicewrapper;

import android.content.Context;

import com.torremex.util.log.Logger;
import com.midero.obuservicebase.Message;
import com.midero.obuservicebase.SdkEnvironment;
import com.midero.obuservicebase.action.Action;
import com.midero.obuservicebase.base.LinkService;

import java.nio.charset.StandardCharsets;

import priveno.service.IMessageListener;
import priveno.service.PrivenoLinkService;
import priveno.service.Signal;
import priveno.service.SignalReceiver;
import priveno.service.StatusListener;

import unnamed.SendResultListener;
import unnamed.ServiceSignalReceiver;
import unnamed.ObuLinkService;

public class PrivenoServiceWrapper extends LinkService {

    /**
     * Registered in the constructor together with signalReceiver, and unregistered in onRelease
     * through that same receiver.
     */
    public static final Signal.EnumSignal[] signals = new Signal.EnumSignal[]{
            Signal.EnumSignal.ACOU_RAND,
            Signal.EnumSignal.ACOU_REPEAT
    };
    public static final String WIDGET_PACKAGE_NAME = "com.antec.priveno.soundplus";

    public static PrivenoServiceWrapper instance;
    public PrivenoLinkService linkService;
    public SignalReceiver signalReceiver = new ServiceSignalReceiver(this);
    public Logger logger2 = SdkEnvironment.getLogger();
    public StatusListener statusListener = new RemoteStatusListener();

    public static LinkService getInstance(Context context) {
        try {
            // isConnected2 only checks that linkService is non-null. A released wrapper is
            // therefore replaced, while one whose remote side has merely disconnected is reused.
            if (instance == null || !instance.isConnected2()) {
                instance = new PrivenoServiceWrapper(context);
            }
            return instance;
        } catch (Exception ex) {
            // Fall back to a substitute link service when the Priveno service cannot be used
            return new ObuLinkService();
        }
    }

    public PrivenoServiceWrapper(Context context) throws LinkServiceNotFoundException {
        // Precondition: throws LinkServiceNotFoundException before anything is registered, which
        // getInstance turns into the ObuLinkService fallback.
        if (!PrivenoLinkService.isServiceAvailable(context)) {
            throw new LinkServiceNotFoundException();
        }

        linkService = PrivenoLinkService.getInstance(context);
        linkService.addStatusListener(statusListener);
        linkService.registerSignal(signals, signalReceiver);
        linkService.setMessageReceiver(new RemoteMessageListener());
        // Reports a connection that already exists at construction time, since onRemoteConnected
        // only handles connections that happen after registration.
        if (linkService.isRemoteConnected()) {
            this.onConnected(linkService.getCarModel());
        }
    }

    @Override
    public void onRelease() {
        linkService.removeStatusListener(statusListener);
        linkService.unregisterSignal(signalReceiver);
        linkService.setMessageReceiver(null);
        // With linkService null, isConnected2 returns false, so getInstance replaces this wrapper.
        linkService = null;
    }

    @Override
    public void onSendMessage(Action action) {
        Message message = new Message(action);
        byte[] bytes = message.getBytes();
        // The same serialized bytes are handed to SendResultListener along with this wrapper.
        linkService.sendMessage(WIDGET_PACKAGE_NAME, bytes, new SendResultListener(this, bytes));
    }

    private class RemoteStatusListener extends StatusListener {

        @Override
        public void onRemoteConnected() {
            super.onRemoteConnected();
            onConnected(linkService.getCarModel());
            logger2.info("OBU 已連線 : " + linkService.getCarModel());
        }

        @Override
        public void onRemoteError(int errorId, String message) {
            super.onRemoteError(errorId, message);
            logger2.error("OBU 錯誤:" + errorId + " " + message);
        }

        @Override
        public void onRemoteDisconnected() {
            super.onRemoteDisconnected();
            onDisconnected();
            logger2.info("OBU 已斷線 : " + linkService.getCarModel());
        }

    }

    private class RemoteMessageListener implements IMessageListener {
        @Override
        public byte[] onMessageArrive(String packageName, byte[] content) {
            // This decoding only feeds the log. If it throws, only the package name is logged, and
            // the content is still decoded again and delivered below.
            try {
                logger2.info("接收OBU Message: " + new String(content, StandardCharsets.UTF_8));
            } catch (Exception e) {
                logger2.info("接收OBU Message 但內容無法轉成字串, package :" + packageName);
            }
            onMessageReceived(packageName, new String(content, StandardCharsets.UTF_8));
            // Always replies with an empty byte array.
            return new byte[0];
        }
    }

    public static Logger getLogger(PrivenoServiceWrapper wrapper) {
        return wrapper.logger2;
    }

    // The wrapper stays usable as long as it still holds the link service
    public final boolean isConnected2() {
        return linkService != null;
    }


}
