/*
 * Base for presenters that follow control-point device changes: attaching stores the binder and
 * registers the presenter as its device listener, and detaching unregisters it and sets the binder
 * back to null.
 */
package com.dalranix.audioplayer.controller.share;

import android.support.annotation.Nullable;

import org.cybergarage.upnp.device.DeviceChangeListener;

public abstract class SSharesPresenter implements DeviceChangeListener {

    @Nullable
    public SControlPointService.SControlPointBinder m_binder = null;

    public void onAttached(SControlPointService.SControlPointBinder binder) {
        m_binder = binder;
        // A null binder throws here, because the listener is added without a check.
        m_binder.addDeviceListener(this);
    }

    public void onDetached() {
        // Calling onDetached before attaching, or twice, does nothing.
        if (m_binder != null) {
            m_binder.removeDeviceListener(this);
            m_binder = null;
        }
    }
}
