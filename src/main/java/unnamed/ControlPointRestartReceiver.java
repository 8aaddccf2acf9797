/*
 * Receives local broadcasts for the service given at construction. The only action it acts on asks
 * that service to restart. Any other action is reported to Crashlytics as a non-fatal exception
 * and otherwise ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.controller.share.SControlPointService;

public class ControlPointRestartReceiver extends BroadcastReceiver {
    public final SControlPointService service;

    public ControlPointRestartReceiver(SControlPointService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The switch uses string equality on the action. An action string that matches no case
        // falls to the default branch.
        switch (intent.getAction()) {
            case "MANUAL_RESTART_CONTROL_POINT":
                SControlPointService.requestRestart(service);
                break;
            default:
                Crashlytics.logException(new RuntimeException("SControlPointService Unhandled local broadcast"));
                break;
        }
    }
}
