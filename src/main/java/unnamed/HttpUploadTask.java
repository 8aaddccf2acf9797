/*
 * Performs one HTTP request on a worker thread and reports its outcome as an UploadResult handed
 * to service.zzgn().zzc, on success and on failure. The connection comes from service.zzb and
 * receives the optional headers. When a body is present, it sends a payload produced by
 * service.zzjo().b with a gzip Content-Encoding and a fixed length. The response code and header
 * fields are read afterwards. An IOException ends in a result that carries the exception; any
 * other throwable ends in a result without one and is then rethrown.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzat;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

@WorkerThread
public final class HttpUploadTask implements Runnable
{
    public final zzat service;

    public final URL url;
    public final byte[] body;
    public final UploadCallback listener;
    public final String appId;
    public final Map<String, String> headers;

    /**
     * appId must be non-empty, and url and listener must be non-null, or the Preconditions checks
     * throw; body and headers may be null.
     */
    public HttpUploadTask(final zzat service,
                   String appId,
                   URL url,
                   byte[] body,
                   Map headers,
                   UploadCallback listener)
    {
        this.service = service;
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(listener);
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.appId = appId;
        this.headers = headers;
    }

    @Override
    public final void run()
    {
        service.zzgc();

        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        Map<String, List<String>> responseHeaders = null;
        // Stays 0 when a failure comes before getResponseCode, so failure results can report code
        // 0 with null headers.
        int responseCode = 0;
        byte[] responseBody;
        try
        {
            connection = service.zzb(this.url);
            if (this.headers != null)
            {
                for (Map.Entry<String, String> entry : this.headers.entrySet())
                {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // With no body, no output stream is opened, and the connection is made implicitly by
            // getResponseCode.
            if (this.body != null)
            {
                byte[] compressed = service.zzjo().b(this.body);
                service.zzgo().zzjl().zzg("Uploading data. size", compressed.length);
                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Encoding", "gzip");
                // The declared length is that of the bytes actually written, which fixed-length
                // streaming requires to match exactly.
                connection.setFixedLengthStreamingMode(compressed.length);
                connection.connect();
                outputStream = connection.getOutputStream();
                outputStream.write(compressed);
                outputStream.close();
                // Only a failed write or close leaves the stream for cleanup below.
                outputStream = null;
            }
            responseCode = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            responseBody = zzat.a(service, connection);
        }
        catch (IOException e)
        {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    service.zzgo().zzjd()
                        .zze("Error closing HTTP compressed POST connection output stream. appId", zzap.zzbv(this.appId), closeError);
                }
            }
            if (connection != null)
            {
                connection.disconnect();
            }
            // The listener still receives a result, with the exception attached and no body.
            this.service.zzgn().zzc(new UploadResult(this.appId, this.listener, responseCode, e, null, responseHeaders, null));
            return;
        }
        catch (Throwable th)
        {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    service.zzgo().zzjd()
                        .zze("Error closing HTTP compressed POST connection output stream. appId", zzap.zzbv(this.appId), closeError);
                }
            }
            if (connection != null)
            {
                connection.disconnect();
            }
            this.service.zzgn().zzc(new UploadResult(this.appId, this.listener, responseCode, null, null, responseHeaders, null));
            // The result is posted before rethrowing, so the listener hears of this failure too.
            throw th;
        }
        // Reached only when the try block finished, so the connection is set here.
        if (connection != null)
        {
            connection.disconnect();
        }
        this.service.zzgn().zzc(new UploadResult(this.appId, this.listener, responseCode, null, responseBody, responseHeaders, null));
    }
}
