package com.dalranix.audioplayer.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.soundcloud.android.crop.CropImageActivity;
import com.torremex.util.IOUtil;
import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.PlayerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRule;

/**
 * From the settings screen: the car is paired with the account by scanning the code it shows
 * (J39), and the pet's name and photo are saved (J40).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class,
        ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class CarPairingAndPetTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    private SettingActivity settings;

    @Before
    public void openSettings() {
        PlayerBinding.bind();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(standIn.server.url() + "/service.example:28080" + path).openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes(StandardCharsets.UTF_8));
        out.close();
        return new Gson().fromJson(new String(IOUtil.convertInputStreamToByteArray(connection.getInputStream()),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The user's account at the backend, logged in as the app's login leaves it. */
    private void logIn(String email) throws Exception {
        String account = "{\"email\":\"" + email + "\",\"phone\":\"0912345678\"}";
        post("/account/auth/register", account);
        String validate = post("/account/auth/login", account).get("validateToken").getAsString();
        post("/account/auth/validate/email/send", "{\"validateToken\":\"" + validate + "\"}");
        SUserModel.getUser().setCaltazoToken(post("/account/auth/validate/phone/code", "{\"validateToken\":\"" + validate
                + "\",\"code\":\"" + standIn.backend().codeSentTo(email) + "\"}").get("loginToken").getAsString());
        SUserModel.commitUserObject();
    }

    /** The code is scanned: the capture screen returns its text as the scanner library does. */
    private void scan(String text) {
        settings.findViewById(R.id.rl_account_priveno).performClick();
        Intent capture = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeScannerActivity.class.getName(), capture.getComponent().getClassName());
        Robolectric.buildActivity(QRCodeScannerActivity.class, capture).setup();
        BarcodeResult code = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        shadowOf(settings).receiveResult(capture, Activity.RESULT_OK, CaptureManager.resultIntent(code, null));
    }

    private String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aScannedCodePairsTheCarAndAnExpiredOneIsRefused() throws Exception {
        logIn("ann@example.com");
        scan("CAR-1##Road Star##" + (System.currentTimeMillis() - 301000));
        assertEquals(settings.getString(R.string.qrcode_expired), latestDialogMessage());

        scan("CAR-2##Road Star##" + System.currentTimeMillis());
        assertTrue(latestDialogMessage().contains("(Road Star)"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        standIn.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("paired", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Road Star/CAR-2"), standIn.backend().account("ann@example.com").cars);
    }

    @Test
    public void thePetsNameAndPhotoAreSaved() throws Exception {
        settings.findViewById(R.id.rl_pets_name_and_photo).performClick();
        standIn.until(() -> settings.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) != null);
        PetsNamePhotoSettingFragment pet = (PetsNamePhotoSettingFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        pet.petNameEdit.setText("Lucky");
        pet.rootView.findViewById(R.id.pets_save_btn).performClick();
        assertEquals("Lucky", PreferenceManager.getDefaultSharedPreferences(settings).getString("petName", null));

        // A photo from the album, cropped square in the crop screen.
        pet.petPhotoView.performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        Intent album = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = new File(settings.getCacheDir(), "album.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(settings).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        // Done works once the crop screen has laid out its crop frame and closed its wait dialog.
        Dialog waiting = ShadowDialog.getLatestDialog();
        standIn.until(() -> !waiting.isShowing());
        cropper.get().findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        standIn.until(() -> cropper.get().isFinishing());
        shadowOf(settings).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());

        standIn.until(() -> PetsNamePhotoSettingFragment.getPetPhotoFile().exists());
        Bitmap saved = BitmapFactory.decodeFile(PetsNamePhotoSettingFragment.getPetPhotoFile().getPath());
        assertEquals(saved.getWidth(), saved.getHeight());
        assertTrue(saved.getWidth() <= 720);
    }
}
