package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressWithLuBan;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Stand-in for TakePhoto's implementation (not served), for a support fragment: the camera's
 * picture (the bitmap the capture returns) or the gallery's image is cropped with android-crop
 * into the output file, then compressed when compression is on.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 1001;
    public static final int REQUEST_GALLERY = 1002;

    public final Fragment fragment;
    public final TakeResultListener listener;
    public Uri outPutUri;
    public CropOptions cropOptions;
    public CompressConfig compressConfig;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY && requestCode != Crop.REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            if (requestCode == REQUEST_CAPTURE) {
                crop(Uri.fromFile(saveCapture((Bitmap) data.getExtras().get("data"))));
            } else if (requestCode == REQUEST_GALLERY) {
                crop(data.getData());
            } else {
                deliver(new File(outPutUri.getPath()));
            }
        } catch (Exception e) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), String.valueOf(e.getMessage()));
        }
    }

    public final File saveCapture(Bitmap bitmap) throws Exception {
        File file = new File(fragment.getContext().getCacheDir(), "takephoto_capture.jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    public final void crop(Uri source) {
        Crop crop = Crop.of(source, outPutUri);
        if (cropOptions.aspectX > 0 && cropOptions.aspectY > 0) {
            crop.withAspect(cropOptions.aspectX, cropOptions.aspectY);
        }
        if (cropOptions.outputX > 0 && cropOptions.outputY > 0) {
            crop.withMaxSize(cropOptions.outputX, cropOptions.outputY);
        }
        crop.start(fragment.getContext(), fragment);
    }

    public final void deliver(File cropped) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(cropped.getPath()));
        if (compressConfig == null) {
            listener.takeSuccess(new TResult(images));
            return;
        }
        new CompressWithLuBan(fragment.getContext(), compressConfig, images, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> compressed) {
                listener.takeSuccess(new TResult(compressed));
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> failed, String msg) {
                listener.takeFail(new TResult(failed), msg);
            }
        }).compress();
    }
}
