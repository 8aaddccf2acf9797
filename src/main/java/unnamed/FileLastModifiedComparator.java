package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts oldest modification first; files that are missing or unreadable report 0 and so sort
 * first.
 */
public final class FileLastModifiedComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        // compare instead of subtracting, so large time differences keep their sign
        long first = f1.lastModified();
        long second = f2.lastModified();
        return first < second ? -1 : (first == second ? 0 : 1);
    }

}
