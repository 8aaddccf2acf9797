/*
 * Dialog click listener that keeps a reference to a pets music setting fragment and does nothing
 * when a button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.PetsMusicSettingFragment;

public class PetsSettingClickListener3 implements DialogInterface.OnClickListener {
    public final PetsMusicSettingFragment fragment;

    public PetsSettingClickListener3(PetsMusicSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
