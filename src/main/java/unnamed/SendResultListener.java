/*
 * Logs the outcome of sending one payload through the service. Error code 0 logs a success line
 * with the payload; any other code logs the result's toString and the payload.
 */
package unnamed;

import com.midero.obuservicelinkservicewrapper.PrivenoServiceWrapper;

import java.nio.charset.StandardCharsets;

import priveno.service.AsyncResultSendMessage;
import priveno.service.IResultListener;

public class SendResultListener implements IResultListener<AsyncResultSendMessage> {
    public final byte[] payload;
    public final PrivenoServiceWrapper service;

    public SendResultListener(PrivenoServiceWrapper privenoServiceWrapper, byte[] bArr) {
        this.service = privenoServiceWrapper;
        this.payload = bArr;
    }

    @Override
    public void onRemoteResult(AsyncResultSendMessage asyncResultSendMessage) {
        if (asyncResultSendMessage.error == 0) {
            PrivenoServiceWrapper.getLogger(this.service).info("發送成功:" + new String(this.payload, StandardCharsets.UTF_8));
            return;
        }
        // Here the payload is decoded with the platform default charset, not UTF-8 as on success.
        PrivenoServiceWrapper.getLogger(this.service).info("發送失敗:" + asyncResultSendMessage.toString() + "\n" + new String(this.payload));
    }
}
