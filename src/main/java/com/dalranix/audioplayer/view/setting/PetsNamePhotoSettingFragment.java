package com.dalranix.audioplayer.view.setting;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.LubanOptions;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.PetNameSaveClickListener;
import unnamed.PetsPhotoBackClickListener;
import unnamed.PhotoPickerClickListener;

/**
 * The pet's name and photo. The name is kept in the default preferences under "petName"; the
 * photo, taken with the camera or picked from the album, is cropped square, compressed and kept as
 * petPic.jpg on the external storage, where Home and the playlist screen look for it.
 */
public class PetsNamePhotoSettingFragment extends Fragment implements TakePhoto.TakeResultListener {
    public View rootView;
    public EditText petNameEdit;
    public ImageView petPhotoView;
    public TakePhoto takePhoto;

    public static EditText getPetNameEdit(PetsNamePhotoSettingFragment fragment) {
        return fragment.petNameEdit;
    }

    public static View getRootView(PetsNamePhotoSettingFragment fragment) {
        return fragment.rootView;
    }

    public static File getPetPhotoFile() {
        return new File(Environment.getExternalStorageDirectory(), "petPic.jpg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pets_name_photo, container, false);
        SUIDefine.getInstance(getActivity()).selfAdjustAllView(rootView);
        petNameEdit = (EditText) rootView.findViewById(R.id.pets_name_edit);
        petPhotoView = (ImageView) rootView.findViewById(R.id.pets_photo);
        petNameEdit.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("petName", getString(R.string.user_pet_name_default)));
        rootView.findViewById(R.id.pets_back_btn).setOnClickListener(new PetsPhotoBackClickListener(this));
        rootView.findViewById(R.id.pets_save_btn).setOnClickListener(new PetNameSaveClickListener(this));
        petPhotoView.setOnClickListener(new PhotoPickerClickListener(this));

        takePhoto = new TakePhotoImpl(this, this);
        takePhoto.onEnableCompress(CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxSize(200).setMaxWidth(720).setMaxHeight(720).create()), false);
        showPetPhoto();
        return rootView;
    }

    public void pickPhotoFromCamera() {
        takePhoto.onPickFromCaptureWithCrop(getCropUri(), getCropOptions());
    }

    public void pickPhotoFromAlbum() {
        takePhoto.onPickFromGalleryWithCrop(getCropUri(), getCropOptions());
    }

    public final Uri getCropUri() {
        return Uri.fromFile(new File(getActivity().getCacheDir(), "petPicCrop.jpg"));
    }

    public final CropOptions getCropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            copy(new File(result.getImage().getCompressPath()), getPetPhotoFile());
            showPetPhoto();
        } catch (IOException e) {
            takeFail(result, e.getMessage());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
    }

    public final void showPetPhoto() {
        File photo = getPetPhotoFile();
        if (photo.exists()) {
            petPhotoView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
        }
    }

    public static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
