package com.torremex.util.connection;

/**
 * Status code and raw body of a finished HTTP request.
 */
public class HttpResponse {
    public int code;
    public byte[] bodyBytes;
}
