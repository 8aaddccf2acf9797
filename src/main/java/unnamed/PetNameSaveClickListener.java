/*
 * Save handler for the pet name setting. It stores the typed name in default shared preferences,
 * or the default name string when the field is empty. If the service wrapper is connected, it
 * pushes a pet-name shortcut for the playlist action, and pushes a second one when the current
 * play menu is the second playlist. It ends with a short toast.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.setting.PetsNamePhotoSettingFragment;
import com.midero.obuservicelinkservicewrapper.PrivenoServiceWrapper;

public class PetNameSaveClickListener implements View.OnClickListener {
    public final PetsNamePhotoSettingFragment fragment;

    public PetNameSaveClickListener(PetsNamePhotoSettingFragment petsNamePhotoSettingFragment) {
        this.fragment = petsNamePhotoSettingFragment;
    }

    @Override
    public void onClick(View v) {
        // Only an empty field selects the default; whitespace-only text has length above zero and
        // is saved as typed.
        if (PetsNamePhotoSettingFragment.getPetNameEdit(this.fragment).getText().toString().length() > 0) {
            // commit() writes synchronously, so the name is stored before the shortcut calls below
            // run.
            PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).edit().putString("petName", PetsNamePhotoSettingFragment.getPetNameEdit(this.fragment).getText().toString()).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).edit().putString("petName", this.fragment.getResources().getString(R.string.user_pet_name_default)).commit();
        }
        // When the wrapper is not connected, no shortcut is sent and only the preference is
        // updated.
        if (PrivenoServiceWrapper.getInstance(this.fragment.getActivity()).isConnected()) {
            PrivenoServiceWrapper.getInstance(this.fragment.getActivity()).changePetNameShortCut("com.antec.priveno.soundplus", "{\"action\":\"\\/playlist\"}");
            // The wrapper's currentPlayMenu is compared by value; a null menu simply fails the
            // check.
            if ("/playlist/2".equals(PrivenoServiceWrapper.getInstance(this.fragment.getActivity()).currentPlayMenu)) {
                PrivenoServiceWrapper.getInstance(this.fragment.getActivity()).changePetNameShortCut("com.antec.priveno.soundplus", " {\"action\":\"\\/playlist\\/2\"}");
            }
        }
        // The toast is shown whether or not the shortcut was sent.
        Toast.makeText(this.fragment.getActivity(), "已儲存", Toast.LENGTH_SHORT).show();
    }
}
