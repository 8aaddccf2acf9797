/*
 * Sends playback and radio commands to the remote through a PrivenoClient. Each command method
 * builds a request object that names this instance and passes it to link.request with the caller's
 * listener wrapped by AcousticCommand.wrap. The random and repeat modes go through link.setSignal
 * with a Signal instead, so their listener gets an AsyncResultSetSignal. The nested Radio works
 * the same way on the client that the outer constructor gives it.
 */
package priveno.service;

import unnamed.AcousticPreviousCommand;
import unnamed.AcousticNextCommand;
import unnamed.AcousticPauseCommand;
import unnamed.AcousticPlayPauseCommand;
import unnamed.AcousticListenPosRequest;
import unnamed.RadioFreqCommand;
import unnamed.SeekRadioCommand;
import unnamed.SelectFavoriteRadio;
import unnamed.AcousticCommand;
import unnamed.PrivenoClient;

public class Acoustic {

	/**
	 * The radio shares the PrivenoClient handed to the outer Acoustic at construction.
	 */
	public static class Radio {

		public static enum EnumFavoriteGroup {
			AM, FM1, FM2, FM3
		}

		public static enum EnumRadioMod {
			AM, FM
		}

		public PrivenoClient link;

		public Radio(PrivenoClient link) {
			this.link = link;
		}

		public final void sendCommand(String command, IResultListener<AsyncResult> callback) {
			// Both seek directions share this path, passing SEEK_DOWN or SEEK_UP through
			// unchanged.
			link.request(new SeekRadioCommand(this, command), AcousticCommand.wrap(callback));
		}

		public void seekDown(IResultListener<AsyncResult> callback) {
			sendCommand("SEEK_DOWN", callback);
		}

		public void seekUp(IResultListener<AsyncResult> callback) {
			sendCommand("SEEK_UP", callback);
		}

		public void selectFavorite(EnumFavoriteGroup group, int index, IResultListener<AsyncResult> callback) {

			// Six presets per group: index 0 to 5 passes, while 6 or -1 throws before any request
			// is sent.
			if (index < 0 || index >= 6)
				throw new IndexOutOfBoundsException("index value should between 0~5");

			// The AM group is sent as AM1, and FM groups by enum name, so FM2 goes as FM2.
			String favoriteList = group == EnumFavoriteGroup.AM ? "AM1" : group.name();
			link.request(new SelectFavoriteRadio(this, favoriteList, index), AcousticCommand.wrap(callback));
		}

		public void setFreq(EnumRadioMod mod, double freq, IResultListener<AsyncResult> callback) {
			link.request(new RadioFreqCommand(this, mod.name(), freq), AcousticCommand.wrap(callback));
		}

		public void setParent(PrivenoClient link) {
			this.link = link;
		}
	}

	public final Radio radio;

	public static enum EnumListenPosition {
		DRIVER, SHOTGUN, FRONT, REAR, CABINET
	}

	/**
	 * Held apart from radio.link: assigning this field later leaves the radio on the client it got
	 * at construction.
	 */
	public PrivenoClient link;

	public Acoustic(PrivenoClient link) {

		this.link = link;
		this.radio = new Radio(link);
	}

	public void next(IResultListener<AsyncResult> callback) {
		link.request(new AcousticNextCommand(this), AcousticCommand.wrap(callback));
	}

	public void pause(IResultListener<AsyncResult> callback) {
		link.request(new AcousticPauseCommand(this), AcousticCommand.wrap(callback));
	}

	public void previous(IResultListener<AsyncResult> callback) {
		link.request(new AcousticPreviousCommand(this), AcousticCommand.wrap(callback));
	}

	public void resume(IResultListener<AsyncResult> callback) {
		link.request(new AcousticPlayPauseCommand(this), AcousticCommand.wrap(callback));
	}

	public void setListenPosition(EnumListenPosition listenType, IResultListener<AsyncResult> callback) {

		String type = listenType.name();
		link.request(new AcousticListenPosRequest(this, type), AcousticCommand.wrap(callback));

	}

	/**
	 * Unlike the command methods, this sets a Random signal rather than sending a request.
	 */
	public void setRandomMod(Signal.Acoustic.Random.EnumRandom mod, IResultListener<AsyncResultSetSignal> callback) {

		Signal.Acoustic.Random signal = new Signal.Acoustic.Random(mod);
		link.setSignal(signal, callback);
	}

	public void setRepeatMod(Signal.Acoustic.Repeat.EnumRepeat mod, IResultListener<AsyncResultSetSignal> callback) {

		Signal.Acoustic.Repeat signal = new Signal.Acoustic.Repeat(mod);
		link.setSignal(signal, callback);
	}
}
