package com.midero.obuservicelinkservicewrapper;

/**
 * Thrown by PrivenoServiceWrapper when the link service is unavailable. It carries no message.
 */
public class LinkServiceNotFoundException extends Exception {
}
