/*
 * Guards the two result-starting calls of a fragment base class by validating the request code
 * before passing each call up unchanged.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public abstract class ActivityResultFragment extends FragmentBase {
    // When true, startActivityForResult skips the request code check.
    public boolean mStartedActivityFromFragment;

    @Override
    @RequiresApi(16)
    public void startActivityForResult(Intent intent, int i, @Nullable Bundle bundle) {
        // The check is skipped when the start came from a fragment or when the code is -1, the
        // platform's value for not wanting a result.
        if (!this.mStartedActivityFromFragment && i != -1) {
            FragmentBase.checkForValidRequestCode(i);
        }
        super.startActivityForResult(intent, i, bundle);
    }

    @Override
    @RequiresApi(16)
    public void startIntentSenderForResult(IntentSender intentSender, int i, @Nullable Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        // Same rule as above, but keyed on mStartedIntentSenderFromFragment.
        if (!this.mStartedIntentSenderFromFragment && i != -1) {
            FragmentBase.checkForValidRequestCode(i);
        }
        super.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }
}
