/*
 * Handles messages from a decoding thread for a BarcodeView. Successful results and possible
 * result points go to the object returned by BarcodeView.a, and failures are only consumed.
 * handleMessage returns true for the three known message ids and false for any other id, so
 * unknown messages fall through to the Handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.List;

public class BarcodeResultHandler implements Handler.Callback {
	
	public final BarcodeView barcodeView;
	
    public BarcodeResultHandler(BarcodeView barcodeView) {
        this.barcodeView = barcodeView;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean returnValue = false;
        if (message.what == R.id.zxing_decode_succeeded) {
            BarcodeResult result = (BarcodeResult) message.obj;
            if (result != null) {
                // Delivery needs a non-null BarcodeView.a value and a decode mode other than NONE.
                // Otherwise the result is dropped, but the message still counts as handled.
                if (BarcodeView.a(barcodeView) != null && BarcodeView.b(barcodeView) != BarcodeView.DecodeMode.NONE) {
                	BarcodeView.a(barcodeView).barcodeResult(result);
                    // In SINGLE mode, decoding stops after the first delivered result; other modes
                    // keep decoding.
                    if (BarcodeView.b(barcodeView) == BarcodeView.DecodeMode.SINGLE) {
                    	barcodeView.stopDecoding();
                    }
                }
            }
            returnValue = true;
        } else if (message.what == R.id.zxing_decode_failed) {
            returnValue = true;
        } else if (message.what == R.id.zxing_possible_result_points) {
            List<ResultPoint> resultPoints = (List<ResultPoint>) message.obj;
            if (BarcodeView.a(barcodeView) != null && BarcodeView.b(barcodeView) != BarcodeView.DecodeMode.NONE) {
            	BarcodeView.a(barcodeView).possibleResultPoints(resultPoints);
            }
            returnValue = true;
        }

        return returnValue;
    }

}
