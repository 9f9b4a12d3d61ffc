/*
 * Comparator for File objects by modification time; it is a raw Comparator, so both arguments are
 * cast to File and anything else throws ClassCastException.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {
   // Sorts files newest first by last-modified time.
   @Override
   public final int compare(Object first, Object second) {
      File firstFile = (File)first;
      File secondFile = (File)second;
      byte result;
      // A newer second file returns 1, placing the first after it; e.g. first modified at 100 and
      // second at 200 gives 1.
      if (secondFile.lastModified() > firstFile.lastModified()) {
         result = 1;
      } else if (secondFile.lastModified() == firstFile.lastModified()) {
         result = 0;
      } else {
         result = -1;
      }

      return result;
   }
}
