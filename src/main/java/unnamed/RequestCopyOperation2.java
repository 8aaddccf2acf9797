package unnamed;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.Flushable;
import java.io.Reader;
import java.io.Writer;

/**
 * Operation to copy a reader to a writer
 */
public class RequestCopyOperation2 extends HttpRequest.FlushOperation<HttpRequest> {

    public final HttpRequest request;

    public final Reader reader;

    public final Writer writer;

    /**
     * Create operation to copy contents of reader to writer
     */
    public RequestCopyOperation2(final HttpRequest request, final Flushable closeable, final Reader input, final Writer output) {
        // The Flushable goes to the base operation. The reader and writer are handed unchanged to
        // request.copy.
        super(closeable);

        this.request = request;
        reader = input;
        writer = output;
    }

    @Override
    public HttpRequest run() {
        // Returns the request from copy so calls can be chained.
        return request.copy(reader, writer);
    }
}
