/*
 * Hosts a barcode scan screen. onCreate inflates the layout, scales its views with SUIDefine, sets
 * a margin fraction on the inner barcode view, builds a CaptureManager over it, configures that
 * manager from the launching intent and saved state, and starts decoding. Every later lifecycle,
 * permission-result and save-state callback is forwarded to the same CaptureManager, so onCreate
 * must have run before any of them. Key presses go to the barcode view first.
 */
package com.dalranix.audioplayer.view.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.torremex.util.view.SUIDefine;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalranix.audioplayer.R;

public class QRCodeScannerActivity extends Activity {

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode_scanner);


        barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv_custom);
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.rlRoot));
        barcodeView.getBarcodeView().setMarginFraction(0.05);
        captureManager = new CaptureManager(this, barcodeView);
        // Configuration from the intent and the saved bundle has to happen before decode() starts
        // scanning.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view handles the key first, and the default Activity handling runs only when
        // it returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are forwarded without calling super, so only the CaptureManager sees
        // them.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        captureManager.onSaveInstanceState(outState);
    }
}
