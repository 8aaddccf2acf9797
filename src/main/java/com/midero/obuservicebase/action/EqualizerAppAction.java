/*
 * Adds no fields, so only the inherited code, action path and session id are serialized.
 */
package com.midero.obuservicebase.action;

public class EqualizerAppAction extends Action {
}
