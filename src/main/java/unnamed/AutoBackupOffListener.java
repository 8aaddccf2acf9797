/*
 * Dialog click handler: on any button (which is ignored) it calls SCaltazo.toggleAutoBackupOff,
 * then asks the host CheckDialog's fragment to run checkCaltazoLogin again.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class AutoBackupOffListener implements DialogInterface.OnClickListener {
    public final CheckDialog host;

    public AutoBackupOffListener(CheckDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SCaltazo.toggleAutoBackupOff();
        host.fragment.checkCaltazoLogin();
    }
}
