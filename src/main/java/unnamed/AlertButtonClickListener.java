/*
 * Click handler for an alert's buttons. It matches the clicked view to the positive, negative or
 * neutral button, sends a copy of that button's stored message, and then always posts a message
 * carrying the dialog to the controller's handler.
 */
package unnamed;

import android.os.Message;
import android.support.v7.app.AlertController;
import android.view.View;

public class AlertButtonClickListener implements View.OnClickListener {
    public final AlertController controller;

    public AlertButtonClickListener(AlertController alertController) {
        this.controller = alertController;
    }

    @Override
    public void onClick(View v) {
        AlertController alertController = this.controller;
        Message m = null;
        // Message.obtain(Message) sends a fresh copy, so the stored message can be sent again on a
        // later click. A button with no stored message sends nothing at this step.
        if (v == alertController.mButtonPositive && alertController.mButtonPositiveMessage != null) {
            m = Message.obtain(alertController.mButtonPositiveMessage);
        } else if (v == alertController.mButtonNegative && alertController.mButtonNegativeMessage != null) {
            m = Message.obtain(alertController.mButtonNegativeMessage);
        } else if (v == alertController.mButtonNeutral && alertController.mButtonNeutralMessage != null) {
            m = Message.obtain(alertController.mButtonNeutralMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }
        // This runs for every click, including clicks on a view that matches none of the three
        // buttons.
        controller.mHandler.obtainMessage(1, controller.mDialog).sendToTarget();
    }
}
