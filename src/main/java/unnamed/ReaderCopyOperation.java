/*
 * Copies all characters from a buffered reader into an Appendable in chunks until the reader
 * reports end of stream. It runs as a close operation of the HTTP request library, and the
 * closeable and flush flag are passed to the base class. It returns the request it was built with.
 */
package unnamed;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.nio.CharBuffer;

public class ReaderCopyOperation extends HttpRequest.CloseOperation<HttpRequest> {

    public final HttpRequest request;

    /**
     * Reader
     */
    public final BufferedReader reader;

    /**
     * Output
     */
    public final Appendable output;

    public ReaderCopyOperation(HttpRequest request, Closeable closeable, boolean flushable,
                        BufferedReader reader, Appendable output) {
        super(closeable, flushable);

        this.request = request;
        this.reader = reader;
        this.output = output;
    }

    @Override
    public HttpRequest run() throws IOException {
        // A single buffer is allocated once, with its size taken from HttpRequest.a(request), and
        // reused for every chunk.
        final CharBuffer buffer = CharBuffer.allocate(HttpRequest.a(request));
        int read;
        while ((read = reader.read(buffer)) != -1) {
            // read(buffer) leaves the position after the new characters. Rewinding sets it back to
            // 0, so append(buffer, 0, read) covers exactly the characters just read. For example,
            // a read of 5 moves the position to 5, and after the rewind the append takes
            // characters 0 to 5.
            buffer.rewind();
            output.append(buffer, 0, read);
            // This rewind lets the next read fill the buffer again from the start.
            buffer.rewind();
        }

        return request;
    }
}
