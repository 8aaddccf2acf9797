/*
 * Accepts every file except one whose name is exactly MultiDex.lock, compared case-sensitively on
 * the file name alone.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public class MultiDexLockFilter implements FileFilter {
    public final FileScanner owner;
    public MultiDexLockFilter(FileScanner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean accept(File pathname) {
        return !pathname.getName().equals(
                "MultiDex.lock");
    }
}
