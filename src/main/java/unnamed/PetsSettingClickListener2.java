/*
 * A dialog click listener bound to a PetsMusicSettingFragment whose onClick body is empty, so the
 * click, the dialog and the button are all ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.PetsMusicSettingFragment;

public class PetsSettingClickListener2 implements DialogInterface.OnClickListener {

    public final PetsMusicSettingFragment fragment;

    public PetsSettingClickListener2(final PetsMusicSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog,int which) {

    }

}
