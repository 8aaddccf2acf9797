/*
 * Wraps a reader-to-writer copy as an HttpRequest close operation. run performs request.copy and
 * returns the request, and the base CloseOperation then closes the given Closeable, ignoring
 * errors from that close when ignoreCloseExceptions is true.
 */
package unnamed;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.Writer;

public class RequestCopyOperation extends HttpRequest.CloseOperation<HttpRequest> {

    public final HttpRequest request;
    public final BufferedReader reader;
    public final Writer writer;

    public RequestCopyOperation(HttpRequest request, Closeable closeable, boolean ignoreCloseExceptions, BufferedReader reader, Writer writer) {
        super(closeable, ignoreCloseExceptions);
        this.request = request;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public HttpRequest run() {
        return this.request.copy(this.reader, this.writer);
    }
}
