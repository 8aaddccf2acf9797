package com.midero.obuservicebase.exception;

/**
 * Thrown when a track, playlist page or image that the head unit asks for does not exist.
 */
public class ResourceNotFoundException extends Exception {

    public ResourceNotFoundException(String message) {
        super(message);
    }
}
