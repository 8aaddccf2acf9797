/*
 * Click listener that opens the pets music setting fragment's music picker through its static
 * openMusicPicker helper. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.setting.PetsMusicSettingFragment;

public class PetsSettingClickListener implements View.OnClickListener {
    public final PetsMusicSettingFragment fragment;

    public PetsSettingClickListener(PetsMusicSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PetsMusicSettingFragment.openMusicPicker(this.fragment);
    }
}
