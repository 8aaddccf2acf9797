package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public class SettingBackupCallback implements IFetchNotify {
    public final SBackupService.SBackupTask task;

    public SettingBackupCallback(SBackupService.SBackupTask task) {
        this.task = task;
    }

    /**
     * The settings upload answered (or failed): the task is marked done before its callback runs.
     */
    @Override
    public void onFetch() {
        SBackupService.SBackupTask.setDone(task, true);
        SBackupService.SBackupTask.getCallback(task).onFetch(BackupType.SETTING);
    }
}
