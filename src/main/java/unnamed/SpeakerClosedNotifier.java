package unnamed;

/**
 * Forwards the closed event to a single listener. owner is not read.
 */
public final class SpeakerClosedNotifier implements Runnable {
	
	public final SpeakerEventSource owner;
	public final SpeakerListener listener;
	
	public SpeakerClosedNotifier(SpeakerEventSource owner, SpeakerListener speakerListener) {
		this.owner = owner;
		listener = speakerListener;
	}
	
	@Override
	public final void run() {
		listener.onNotifySpeakerClosed();
	}
}
