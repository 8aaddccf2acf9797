/*
 * Click listener that acts as a back button: it takes the context of the fragment's root view,
 * which must be a BaseActivity or the cast fails, and immediately pops the top entry of that
 * activity's support fragment back stack.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.setting.PetsNamePhotoSettingFragment;

public class PetsPhotoBackClickListener implements View.OnClickListener {
    public final PetsNamePhotoSettingFragment fragment;

    public PetsPhotoBackClickListener(PetsNamePhotoSettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((BaseActivity) PetsNamePhotoSettingFragment.getRootView(fragment).getContext()).getSupportFragmentManager().popBackStackImmediate();
    }
}
