/*
 * Holds compile-time constants: a debug switch, set off, and the server endpoints for hotkey
 * patches, widget patches and the app list.
 */
package priveno.service;

public final class Config {

	public static final boolean isDebug = false;
	public static final String URL_Hotkey = "http://patch-server.example:8080/PatchService/hotkeyService/patch";
	public static final String URL_Widget = "http://patch-server.example:8080/PatchService/widgetService/patch";
	public static final String URL_App = "http://patch-server.example:8080/PatchService/appService/list";

}
