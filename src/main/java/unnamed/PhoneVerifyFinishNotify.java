/*
 * When the phone-verify fetch completes, the activity's verify type is mapped to a result code and
 * the activity is finished.
 */
package unnamed;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

public class PhoneVerifyFinishNotify implements IFetchNotify
{
    public final LoginForFinallyPhoneVerifyActivity activity;

    public PhoneVerifyFinishNotify(LoginForFinallyPhoneVerifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFetch()
    {
        // Types are grouped. 4001–4003 give 4011, 4101–4103 give 4111, 4201–4204 give 4211 after
        // the E91-11-02 vLog call, and 4301–4303 give 4311.
        switch (LoginForFinallyPhoneVerifyActivity.getVerifyType(activity))
        {
            case 4001:
            case 4002:
            case 4003:
                activity.setResult(4011);
                // The first group breaks out of the switch and reaches the finish call below, so
                // it ends the same way as the groups that return early.
                break;
            case 4101:
            case 4102:
            case 4103:
                activity.setResult(4111);
                activity.finish();
                return;
            case 4201:
            case 4202:
            case 4203:
            case 4204:
                GA.getInstance().vLog("E91-11-02");
                activity.setResult(4211);
                activity.finish();
                return;
            case 4301:
            case 4302:
            case 4303:
                activity.setResult(4311);
                activity.finish();
                return;
            // Any other type sets no result and only finishes the activity.
            default:
        }

        activity.finish();
    }
}
