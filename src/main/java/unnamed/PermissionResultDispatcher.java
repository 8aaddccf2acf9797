/*
 * Delivers permission results to an activity without a prompt: run checks each permission against
 * the activity's package and passes the codes, with the stored request code, to
 * onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public final class PermissionResultDispatcher implements Runnable {
	
	public final String permissions[];
	public final Activity callback;
	public final int requestCode;
	
	public PermissionResultDispatcher(String[] requested, Activity activity, int code) {
		permissions = requested;
		callback = activity;
		requestCode = code;
	}
	
	@Override
	public void run() {
		int grantResults[] = new int[permissions.length];
		// The activity must implement OnRequestPermissionsResultCallback, or the cast at the end
		// throws ClassCastException.
		PackageManager packageManager = callback.getPackageManager();
		String packageName = callback.getPackageName();
		int permissionCount = permissions.length;
		for (int i = 0; i < permissionCount; i++) {
			// Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, in the same order as
			// permissions.
			grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
		}
		((ActivityCompat.OnRequestPermissionsResultCallback) callback).onRequestPermissionsResult(requestCode, permissions,
				grantResults);
	}
}
