/*
 * Parses lines from a long-format directory listing into ListingEntry objects. The checks cover
 * name, size, mode, local modification time, and the full path built from the parent entry. The
 * tests also cover a line that is not an entry, a size field that is not a number, slash
 * normalization and parent paths.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ListingEntryTest {

    /**
     * GregorianCalendar months are zero-based, so January is passed as 0. The time is built in the
     * default zone, the same zone the parser is expected to use.
     */
    static long local(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTimeInMillis();
    }

    @Test
    public void parsesFileDirectoryAndLinkLines() {
        // A trailing slash is dropped from both path and fileName.
        ListingEntry parent = new ListingEntry("/sdcard/");
        assertEquals("/sdcard", parent.path);
        assertEquals("sdcard", parent.fileName);

        ListingEntry file = new ListingEntry(parent, "-rw-rw---- 1 root sdcard_rw 1234 2023-01-05 10:22 notes.txt");
        assertTrue(file.valid);
        assertFalse(file.isDirectory());
        assertEquals("notes.txt", file.fileName);
        assertEquals(1234L, file.size);
        assertEquals("-rw-rw----", file.mode);
        assertEquals(local(2023, 1, 5, 10, 22), file.modified);
        assertEquals("/sdcard/notes.txt", file.path);

        ListingEntry dir = new ListingEntry(parent, "drwxrwx--x 3 root sdcard_rw 4096 2022-12-31 23:59 Android");
        assertTrue(dir.isDirectory());
        assertEquals("Android", dir.fileName);
        // The line says 4096, yet a directory's size is reported as 0.
        assertEquals(0L, dir.size);
        assertEquals(local(2022, 12, 31, 23, 59), dir.modified);

        // For a link, the name is the text before " -> ", the path joins the parent with that
        // name, and the entry counts as a directory.
        ListingEntry link = new ListingEntry(parent, "lrwxrwxrwx 1 root root 21 2023-02-01 08:05 self -> /storage/self/primary");
        assertTrue(link.isDirectory());
        assertEquals("self", link.fileName);
        assertEquals(local(2023, 2, 1, 8, 5), link.modified);
        assertEquals("/sdcard/self", link.path);
    }

    @Test
    public void aLineThatIsNoEntryIsInvalid() {
        // A "total" header line yields an invalid entry with a null path instead of an exception.
        ListingEntry total = new ListingEntry(new ListingEntry("/"), "total 24");
        assertFalse(total.valid);
        assertNull(total.path);
    }

    @Test(expected = NumberFormatException.class)
    public void aFileLineWithoutANumericSizeFails() {
        // Without the link-count column the fields shift, and "big" lands where the size is parsed
        // as a number.
        new ListingEntry(new ListingEntry("/"), "-rw-r--r-- root root big 2023-01-05 10:22 x");
    }

    @Test
    public void pathsAreNormalizedAndHaveParents() {
        // Doubled slashes collapse and the trailing one is dropped, while "///" reduces to the
        // root "/".
        assertEquals("a/b", ListingEntry.normalizePath("a//b/"));
        assertEquals("/", ListingEntry.normalizePath("///"));
        assertEquals("/a/b", new ListingEntry("/a//", "b").path);
        assertEquals("/a", new ListingEntry("/a/b").getParentPath());
        assertEquals("/", new ListingEntry("/a").getParentPath());
        assertEquals("a", new ListingEntry("a/b").getParentPath());
        // A path without any slash has no parent and gives null.
        assertNull(new ListingEntry("a").getParentPath());
        // A date in this form yields 0 rather than a time.
        assertEquals(0L, DateParser.parseTime("Jan 5"));
    }
}
