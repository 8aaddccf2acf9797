package unnamed;

import java.io.PrintStream;

/**
 * Print the throwable into given {@link PrintStream}
 */
public final class ThrowablePrinter extends ThrowableHandler {
    /**
     * Writes the full stack trace, including causes, to errLog instead of System.err.
     */
    @Override
    public final void printStackTrace(Throwable t, PrintStream errLog) {
        t.printStackTrace(errLog);
    }
}
