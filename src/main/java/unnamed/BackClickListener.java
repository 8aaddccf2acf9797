/*
 * Pops the back stack at once on each click, through the fragment manager of the activity behind
 * the fragment's root view context, which must be a BaseActivity or the cast fails.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.setting.PetsMusicSettingFragment;

public class BackClickListener implements View.OnClickListener {
	public final PetsMusicSettingFragment fragment;

	public BackClickListener(PetsMusicSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		((BaseActivity)PetsMusicSettingFragment.getRootView(this.fragment).getContext()).getSupportFragmentManager().popBackStackImmediate();
	}
}
