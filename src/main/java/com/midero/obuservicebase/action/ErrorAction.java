/*
 * Adds a text message describing the error to the inherited action fields.
 */
package com.midero.obuservicebase.action;

public class ErrorAction extends Action {
    public String msg;
}
