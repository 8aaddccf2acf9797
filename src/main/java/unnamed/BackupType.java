package unnamed;

/**
 * The two kinds of backup SBackupService runs: the whole library, and the settings.
 */
public enum BackupType {
    ALL,
    SETTING
}
