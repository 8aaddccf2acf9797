/*
 * Immutable description of the connected car: its model, name and debug flag. EMPTY, with blank
 * strings and debug off, stands for no connection.
 */
package priveno.service;

public class RemoteInfo {

	/**
	 * 未連接到車機
	 */
	public static final RemoteInfo EMPTY = new RemoteInfo();

	public final String Model;
	public final boolean debug;
	public final String name;

	public RemoteInfo() {
		this.Model = "";
		this.name = "";
		this.debug = false;
	}

	public RemoteInfo(String Model, String name, boolean debug) {

		this.Model = Model;
		this.name = name;
		this.debug = debug;
	}
}
