/*
 * POSTs a string body as a one-part multipart/form-data upload with a bearer token in the
 * Authorization header. setupConnection sets the method, flags and headers, then calls writeBody
 * itself, so every header must be set before that call.
 */
package unnamed;

import com.torremex.util.connection.HttpApi;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class PlaylistUploadApi extends HttpApi
{
    private static final String HYPHEN   = "--";
    /**
     * The Content-Type header uses BOUNDARY as it stands. The body lines prefix it with HYPHEN,
     * giving "----*****--" before the part and "----*****----" as the closing delimiter.
     */
    private static final String BOUNDARY = "--*****--";
    private static final String LINE_END = "\r\n";

    public final String body;
    public final String token;

    public PlaylistUploadApi(String token, String body)
    {
        super("https://api.example:28080/account/playlist/v1");
        this.body  = body;
        this.token = token;
    }

    public final void writeBody(HttpURLConnection connection) throws IOException
    {
        // try-with-resources closes the stream once the closing delimiter is written, which ends
        // the request body.
        try (DataOutputStream dos = new DataOutputStream(connection.getOutputStream())) {
            dos.writeBytes(HYPHEN + BOUNDARY + LINE_END);
            dos.writeBytes("Content-Disposition: form-data;name=\"file\";filename=\"upload_data\"" + LINE_END);
            dos.writeBytes(LINE_END);
            // The body goes out as UTF-8 bytes. The other lines use writeBytes, which keeps only
            // the low byte of each char.
            dos.write(body.getBytes(StandardCharsets.UTF_8));
            dos.writeBytes(LINE_END);
            dos.writeBytes(HYPHEN + BOUNDARY + HYPHEN + LINE_END);
        }
    }

    @Override
    public  void setupConnection(HttpURLConnection connection) throws IOException
    {
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.addRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
        connection.setRequestProperty("ENCTYPE", "multipart/form-data");
        // This comes last because HttpURLConnection rejects request property changes once the
        // output stream is open.
        writeBody(connection);
    }
}
