package com.caltazo.obuservicephone;

import com.midero.obuservicebase.exception.ResourceNotFoundException;

/**
 * Carries out the car's actions on the phone.
 */
public abstract class ActionHandler {

    /**
     * @param action the action's path, e.g. "/player/play"
     * @param extra  the whole JSON message of the action, with its other fields
     * @throws ResourceNotFoundException when the path names a track, playlist or preset the phone
     *                                   does not have; the car gets a 404 error for the path
     */
    public abstract void onActionReceived(String action, String extra) throws ResourceNotFoundException;
}
