/*
 * Immutable snapshot of three backup-running flags and a last-update text, built either from
 * explicit values or from the binder's three running queries.
 */
package com.dalranix.audioplayer.controller.backup;

import com.dalranix.audioplayer.api.backup.SBackupService;

public class SBackupState {

    public final boolean isSyncRunning;
    public final boolean syncAllRunning;
    public final boolean syncSettingRunning;
    public final String lastUpdateIndicate;

    public SBackupState(boolean isSyncRunning, boolean syncAllRunning, boolean syncSettingRunning, String lastUpdateIndicate) {
        this.isSyncRunning = isSyncRunning;
        this.syncAllRunning = syncAllRunning;
        this.syncSettingRunning = syncSettingRunning;
        this.lastUpdateIndicate = lastUpdateIndicate;
    }

    /**
     * The flags are read once here, so later changes in the binder do not reach an existing
     * snapshot.
     */
    public SBackupState(SBackupService.SBinder binder, String lastUpdateIndicate) {
        this.isSyncRunning = binder.isBackupRunning();
        this.syncAllRunning = binder.isBackupRunningALL();
        this.syncSettingRunning = binder.isBackupRunningSetting();
        this.lastUpdateIndicate = lastUpdateIndicate;
    }

}
