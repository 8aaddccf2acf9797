/*
 * Ends the auth activity with RESULT_OK in every case, passing the name of a validation type.
 */
package unnamed;

import android.app.Activity;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.TValidateType;

public class ValidateTypeCallback implements IFetchCallback<TValidateType> {
    public final SUser.GoogleAuthActivity2 activity;

    public ValidateTypeCallback(SUser.GoogleAuthActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(TValidateType tValidateType) {
        // NONE and PHONE pass through by name. UNKNOWN and any other value are reported as
        // UNKNOWN, so the result is always one of those three names.
        switch (tValidateType) {
            case NONE:
            case PHONE:
                activity.finishWithResult(Activity.RESULT_OK, tValidateType.name());
                break;
            case UNKNOWN:
                // fallthrough
            default:
                activity.finishWithResult(Activity.RESULT_OK, TValidateType.UNKNOWN.name());
                break;
        }
    }
}
