/*
 * Adapts a support-library SupportSubMenu to the framework SubMenu interface, relying on
 * BaseMenuWrapper to hold the wrapped object and to wrap menu items. Each call is forwarded to the
 * wrapped submenu. Setters return this wrapper instead of the wrapped object, so chained calls
 * stay on the framework-facing type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;
import android.support.v4.internal.view.SupportSubMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

@RequiresApi(14)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SubMenuWrapper extends BaseMenuWrapper implements SubMenu {
    public SubMenuWrapper(Context context, SupportSubMenu object) {
        super(context, object);
    }

    @Override
    public SupportSubMenu getWrappedObject() {
        // The cast holds because the constructor passes a SupportSubMenu to the base class as the
        // wrapped object.
        return (SupportSubMenu) wrappedObject;
    }

    @Override
    public void clearHeader() {
        getWrappedObject().clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The submenu's own item is returned through the base class wrapper, so callers get a
        // framework MenuItem and not the support type.
        return getMenuItemWrapper(getWrappedObject().getItem());
    }

    /**
     * This and each setter below return this wrapper, not the support object, so chaining such as
     * setHeaderIcon(...).setHeaderTitle(...) stays on the wrapper.
     */
    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        getWrappedObject().setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        getWrappedObject().setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        getWrappedObject().setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        getWrappedObject().setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        getWrappedObject().setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        getWrappedObject().setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        getWrappedObject().setIcon(icon);
        return this;
    }
}
