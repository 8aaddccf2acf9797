/*
 * Success listener that turns task success into a cancellation signal: whatever value arrives,
 * onSuccess calls onCanceled on the wrapped listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class TokenCancelListener implements OnSuccessListener<Object> {
    public final OnTokenCanceledListener listener;

    public TokenCancelListener(TaskSource taskSource, OnTokenCanceledListener onTokenCanceledListener) {
        this.listener = onTokenCanceledListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.onCanceled();
    }
}
