/*
 * Delegate for API 24 and up that wraps the window callback so that keyboard shortcut requests can
 * be answered from a menu the delegate holds. wrapWindowCallback installs
 * KeyboardShortcutCallback. That callback asks the outer delegate's a(0, true) for a panel state
 * and passes that state's j in place of the menu the system supplied.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.Window;

import java.util.List;

@RequiresApi(24)
public class AppCompatDelegateImplN extends AppCompatDelegateBase {
    public AppCompatDelegateImplN(Context context, Window window, AppCompatCallback callback) {
        super(context, window, callback);
    }

    @Override
    public Window.Callback wrapWindowCallback(Window.Callback callback) {
        // Every callback passed in is wrapped, so the shortcut handling below applies to all of
        // them.
        return new KeyboardShortcutCallback(callback);
    }

    class KeyboardShortcutCallback extends AppCompatDelegateBase.WindowCallbackWrapper {
        public KeyboardShortcutCallback(final Window.Callback callback) {
            super(callback);
        }

        @Override
        public void onProvideKeyboardShortcuts(final List<KeyboardShortcutGroup> list, final Menu menu, final int n) {
            // Prefer the menu of the options panel when it exists
            final AppCompatDelegateImplV9.PanelFeatureState state = AppCompatDelegateImplN.this.a(0, true);
            if (state != null && state.j != null) {
                // When the state or its j is null, the call falls through to the system-supplied
                // menu instead.
                super.onProvideKeyboardShortcuts(list, state.j, n);
            } else {
                super.onProvideKeyboardShortcuts(list, menu, n);
            }
        }
    }
}
