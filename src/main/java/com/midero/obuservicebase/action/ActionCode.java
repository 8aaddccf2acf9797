/*
 * HTTP-style status values for Action.code: 200 success, 404 not found, 500 unknown error.
 */
package com.midero.obuservicebase.action;

public interface ActionCode {
    int OK = 200;
    int NOT_FOUND = 404;
    int UNKNOWN_ERROR = 500;
}
