/*
 * Dialog button handler that records the user's agreement to the privacy notice by setting the
 * boolean isAgreePrivacy58 to true in the default shared preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalranix.audioplayer.view.main.MainActivity;

public class PrivacyAgreeClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PrivacyAgreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity);
        SharedPreferences.Editor edit_sp = sp.edit();
        edit_sp.putBoolean("isAgreePrivacy58", true);
        // commit writes synchronously and returns once the value is stored, unlike apply.
        edit_sp.commit();
    }
}
