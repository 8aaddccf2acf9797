package unnamed;

import android.content.DialogInterface;

/**
 * The pet photo's source: item 0 takes a photo with the camera, item 1 picks one from the album.
 */
public class PhotoSourceClickListener implements DialogInterface.OnClickListener {
    public final PhotoPickerClickListener owner;

    public PhotoSourceClickListener(PhotoPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            owner.fragment.pickPhotoFromCamera();
        } else {
            owner.fragment.pickPhotoFromAlbum();
        }
    }
}
