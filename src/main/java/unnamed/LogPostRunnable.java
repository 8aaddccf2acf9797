package unnamed;

import priveno.service.internal.LogAdapter;

public final class LogPostRunnable implements Runnable {
    public final LogAdapter adapter;
    public final String message;

    public LogPostRunnable(LogAdapter adapter, String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void run() {
        LogAdapter.appendLog(adapter, message);
    }
}
