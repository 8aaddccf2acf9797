/*
 * Connects a backup service binder to a view callback. onAttached stores the binder, registers as
 * its observer and pushes a first state; each later onFetch rebuilds an SBackupState from the
 * binder and sends it through dispatchState. onDetached removes the observer and drops the binder.
 */
package com.dalranix.audioplayer.controller.backup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.util.SSystemUtil;

import java.lang.ref.WeakReference;

public class SBackupPresenter implements IFetchNotify {
    public Context context;
    /**
     * Held weakly so the presenter does not keep the view alive; once the view is collected,
     * dispatchState drops each state.
     */
    public WeakReference<IDataBind<SBackupState>> bindRef;
    @Nullable
    public SBackupService.SBinder binder;

    public SBackupPresenter(Context context, IDataBind<SBackupState> bindRef) {
        this.context = context;
        this.bindRef = new WeakReference<>(bindRef);
    }

    /**
     * Does nothing before onAttached supplies a binder or after onDetached clears it.
     */
    public final void refreshState(){
        if(binder != null){
            SBackupState state = new SBackupState(binder,SBackup.getLastUpdateTime());
            dispatchState(state);
        }
    }

    public void onAttached(SBackupService.SBinder binder) {
        // The binder must be non-null, since it is dereferenced at once.
        this.binder = binder;
        this.binder.addBackupObserver(this);

        refreshState();
    }

    public void onDetached() {
        if(binder != null){
            binder.removeBackupObserver(this);
            binder  = null;
        }
    }

    @Override
    public void onFetch() {
       refreshState();
    }

    public void preferBackup() {

        if(!SSystemUtil.isNetworkAvailable(context)){

            Toast.makeText(this.context, R.string.app_noConnection, Toast.LENGTH_SHORT).show();
            return;
        }

        if(binder != null){
            binder.startBackupAction();

            // All three running flags are set without asking the binder, so the view shows
            // progress at once; the next onFetch replaces them with the binder's own flags.
            SBackupState state = new SBackupState(true,true,true,SBackup.getLastUpdateTime());

            dispatchState(state);
        }
    }

    public final void dispatchState(SBackupState backupState) {
        IDataBind<SBackupState> bind = bindRef.get();
        if(bind != null){
            bind.onDataBind(backupState);
        }
    }
}
