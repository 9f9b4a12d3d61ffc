/*
 * Checks that FileDateComparator orders files by last-modified time, newest first. Three temporary
 * files get times of 1,000,000, 2,000,000 and 3,000,000 ms and start in the mixed order newer,
 * old, newest; after sorting they must read newest, newer, old.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDateComparatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sortsSavedImagesNewestFirst() throws Exception {
        File old = folder.newFile("old.png");
        File newer = folder.newFile("newer.png");
        File newest = folder.newFile("newest.png");
        old.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        newest.setLastModified(3_000_000L);
        List<File> files = new ArrayList<>(Arrays.asList(newer, old, newest));

        Collections.sort(files, new FileDateComparator());

        assertEquals(Arrays.asList(newest, newer, old), files);
    }
}
