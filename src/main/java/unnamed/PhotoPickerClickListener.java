/*
 * Click listener that shows a dialog over the fragment's activity offering camera or album as the
 * photo source, and passes the choice to PhotoSourceClickListener.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dalranix.audioplayer.view.setting.PetsNamePhotoSettingFragment;

public class PhotoPickerClickListener implements View.OnClickListener {
    public final PetsNamePhotoSettingFragment fragment;
    public PhotoPickerClickListener(PetsNamePhotoSettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        final String[] items = new String[]{"相機", "相冊"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());

        builder.setTitle("選取照片從");
        // Items are reported by position: index 0 for camera and 1 for album.
        builder.setItems(items, new PhotoSourceClickListener(this));

        builder.show();
    }
}
