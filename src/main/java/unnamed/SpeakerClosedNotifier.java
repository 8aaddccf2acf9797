/*
 * Wraps a speaker-closed notification to the stored listener as a Runnable, so the call can be
 * scheduled anywhere a Runnable is accepted.
 */
package unnamed;

public final class SpeakerClosedNotifier implements Runnable {
	
	public final PrivenoClient owner;
	public final RemoteListener listener;
	
	public SpeakerClosedNotifier(PrivenoClient owner, RemoteListener speakerListener) {
		this.owner = owner;
		listener = speakerListener;
	}
	
	@Override
	public final void run() {
		listener.onNotifySpeakerClosed();
	}
}
