package unnamed;

/**
 * Polls the keyguard every second while the screen is off, until it locks or the screen comes on;
 * a newer check replaces this one.
 */
public final class PollingRunnable implements Runnable {
    public final SystemEventMonitor.ScreenReceiver receiver;

    public PollingRunnable(SystemEventMonitor.ScreenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        try {
            while (receiver.pendingCheck == this && !receiver.screenOn && !receiver.locked) {
                Thread.sleep(1000L);
                if (receiver.pendingCheck == this && receiver.isKeyguardRestricted()) {
                    SystemEventMonitor.ScreenReceiver.markLocked(receiver);
                }
            }
        } catch (InterruptedException e) {
            // stop polling
        }
    }
}
