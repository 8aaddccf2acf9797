/*
 * Routes handler messages to static DecoderThread calls: a decode message passes its SourceData
 * along, and a preview-failed message passes only the thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.SourceData;

public class DecodeMessageHandler implements Handler.Callback {
    public final DecoderThread thread;

    public DecodeMessageHandler(DecoderThread decoderThread) {
        this.thread = decoderThread;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == R.id.zxing_decode) {
            DecoderThread.a(this.thread, (SourceData) message.obj);
        } else if (message.what == R.id.zxing_preview_failed) {
            DecoderThread.a(this.thread);
        }
        // Returns true for every message, matched or not, so the Handler's own handleMessage never
        // runs for them.
        return true;
    }
}
