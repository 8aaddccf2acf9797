/*
 * A cancellation listener tied to one TaskCompletionSource; onCanceled makes a single call chain
 * on that source and nothing else.
 */
package unnamed;

import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenCancelListener2 implements OnTokenCanceledListener {

    public final TaskCompletionSource completionSource;

    public TokenCancelListener2(final TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public void onCanceled() {
        TaskCompletionSource.a(this.completionSource).a();
    }

}
