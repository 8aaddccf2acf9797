/*
 * Runnable carrying one barcode result; running it passes the result to
 * captureManager.returnResult on the owning CaptureBarcodeCallback.
 */
package unnamed;

import com.journeyapps.barcodescanner.BarcodeResult;

public class ReturnBarcodeResultTask implements Runnable
{
    public final CaptureBarcodeCallback owner;
    public final BarcodeResult result;

    public   ReturnBarcodeResultTask(CaptureBarcodeCallback callback, BarcodeResult result)
    {
        owner       = callback;
        this.result = result;
    }

    @Override
    public void run()
    {
        owner.captureManager.returnResult(result);
    }
}
