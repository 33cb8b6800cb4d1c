/*
 * Checks that a missing native library makes ensureLoaded throw NativeLoadException around an
 * UnsatisfiedLinkError. After that, load() returns false, and a second ensureLoaded throws again
 * with the very same error as its cause.
 */
package nativeloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import exceptions.NativeLoadException;

import org.junit.Test;

public class NativeLibraryTest {
    @Test
    public void missingLibraryRaisesNativeLoadExceptionOnceTriedForGood() {
        NativeLibrary library = new NativeLibrary();
        Throwable first = null;
        try {
            library.ensureLoaded();
            fail();
        } catch (NativeLoadException e) {
            assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
            first = e.getCause();
        }
        assertFalse(library.load());
        try {
            library.ensureLoaded();
            fail();
        } catch (NativeLoadException e) {
            assertSame(first, e.getCause());
        }
    }
}
