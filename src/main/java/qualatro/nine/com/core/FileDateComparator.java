/*
 * Comparator that orders files newest first by modification time.
 */
package qualatro.nine.com.core;

import java.io.File;
import java.util.Comparator;

final class FileDateComparator implements Comparator {
    public int compareLastModified(File f1, File f2) {
        // Reverses the natural order: if f1 was modified at 100 and f2 at 200, the result is 1, so
        // f2 sorts before f1.
        if (f1.lastModified() < f2.lastModified())
            return 1;
        else if (f1.lastModified() == f2.lastModified())
            return 0;
        else return -1;

    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareLastModified((File) o1, (File) o2);
    }
}
