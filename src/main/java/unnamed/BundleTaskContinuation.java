/*
 * Task continuation that passes a finished task's Bundle result, together with the stored
 * completion, to BundleHandler.handle.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class BundleTaskContinuation implements Continuation<Bundle, Object> {
    public final BundleHandler completion;

    public BundleTaskContinuation(BundleHandler completion) {
        this.completion = completion;
    }

    @Override
    public final Object then(@NonNull Task<Bundle> it) throws IOException {
        // getResult(IOException.class) rethrows a failure of type IOException as it is; any other
        // failure surfaces wrapped in a RuntimeExecutionException.
        return BundleHandler.handle(this.completion, (Bundle) it.getResult(IOException.class));
    }
}
