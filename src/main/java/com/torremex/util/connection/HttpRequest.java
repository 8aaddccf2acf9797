package com.torremex.util.connection;

/**
 * A blocking HTTP request; failures come out as unchecked exceptions.
 */
public interface HttpRequest {
    HttpResponse request();
}
