/*
 * Checked exception built from a message and, optionally, a cause, both passed through to
 * Exception.
 */
package com.midero.obuservicebase.exception;

public class UnknownException extends Exception {
    public UnknownException(String s) {
        super(s);
    }

    public UnknownException(String s, Throwable e) {
        super(s, e);
    }
}
