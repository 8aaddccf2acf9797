/*
 * Operation that reads an HttpRequest's response into an output stream, while the superclass holds
 * the closeable and the flag for whether close errors are ignored.
 */
package unnamed;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.Closeable;
import java.io.OutputStream;

public class HttpRequestCloseOperation extends HttpRequest.CloseOperation<HttpRequest> {
    public final HttpRequest request;
    public final OutputStream stream;

    public HttpRequestCloseOperation(HttpRequest request, Closeable closeable, boolean ignoreCloseExceptions, OutputStream stream) {
        super(closeable, ignoreCloseExceptions);
        this.request = request;
        this.stream = stream;
    }

    @Override
    public HttpRequest run() {
        // receive returns the request itself, which becomes the operation's result.
        return request.receive(stream);
    }
}
