/*
 * Checked exception that only passes a message string to Exception.
 */
package com.midero.obuservicebase.exception;

public class NotImplementException extends Exception {

    public NotImplementException(String s) {
        super(s);
    }
}
