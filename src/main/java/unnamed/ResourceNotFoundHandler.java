/*
 * Uncaught-exception handler that wraps another handler. A Resources.NotFoundException whose
 * message mentions drawable is replaced by a copy with a hint about vector resources appended, and
 * then passed on. Every other throwable goes to the delegate unchanged.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceNotFoundHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public ResourceNotFoundHandler(Thread.UncaughtExceptionHandler handler) {
        this.delegate = handler;
    }

    public final boolean isDrawableResourceError(Throwable exception) {
        if (exception instanceof Resources.NotFoundException) {
            String message = exception.getMessage();
            // Both spellings are checked because contains is case-sensitive; a null message never
            // counts as a drawable error.
            return message != null && (message.contains("drawable") || message.contains("Drawable"));
        } else {
            return false;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        if (this.isDrawableResourceError(exception)) {
            Resources.NotFoundException betterException = new Resources.NotFoundException(exception.getMessage() + ". If the resource you are trying to use is a vector resource, you may be referencing it in an unsupported way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled() for more info.");
            // Copying the cause and stack trace makes the new exception report the original's
            // trace. Its cause is the original exception's cause, not the original exception
            // itself.
            betterException.initCause(exception.getCause());
            betterException.setStackTrace(exception.getStackTrace());
            this.delegate.uncaughtException(thread, betterException);
        } else {
            this.delegate.uncaughtException(thread, exception);
        }

    }
}
