package mediasession;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the system's service binding, which Robolectric leaves to the test: creates the
 * service as the system would on the first bindService and hands its binder to every later
 * bindService of the app.
 */
public final class BoundServices {
    private BoundServices() {
    }

    public static <T extends Service> ServiceController<T> bind(Class<T> serviceClass) {
        ServiceController<T> controller = Robolectric.buildService(serviceClass).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), serviceClass);
        IBinder binder = controller.get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), serviceClass), binder);
        return controller;
    }
}
