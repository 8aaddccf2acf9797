/*
 * Asks SShare to toggle the DMS from a fragment under request code 1922. When that request comes
 * back with result code 0, it reads the current setting from SCaltazo and pushes it to a weakly
 * held binder.
 */
package com.dalranix.audioplayer.controller.setting;

import android.support.v4.app.Fragment;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.model.entities.SettingEntity;

import java.lang.ref.WeakReference;

public class SDMSLaunchPresenter {
    /**
     * Held weakly so the presenter does not keep the view alive; once the binder is collected,
     * dispatchData drops the entity without error.
     */
    public WeakReference<IDataBind<SettingEntity>> bindRef;

    public SDMSLaunchPresenter(IDataBind<SettingEntity> binder){
        bindRef = new WeakReference<>(binder);
    }

    public void preferToggleDMS(Fragment fragment){
        SShare.toggleDMSIfNeeded(fragment, 1922);
    }

    public void handleStartResult(int reqCode, int resultCode){
        // Only the request code used in preferToggleDMS, combined with result code 0, triggers a
        // refresh; every other result is ignored.
        if (reqCode == 1922 && resultCode == 0){
            dispatchData(SCaltazo.getSetting());
        }
    }

    public final void dispatchData(SettingEntity entity){
        IDataBind bind = bindRef.get();
        if (bind != null){
            bind.onDataBind(entity);
        }
    }
}
