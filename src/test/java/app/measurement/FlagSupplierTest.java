/*
 * Checks that the measurement flag suppliers return defaults while the Phenotype provider has no
 * rows, and the provider's values once it has them. A fake provider is registered under the
 * Phenotype authority and serves whatever the static map holds. The test fills the map and calls
 * notifyChange on the measurement package's Phenotype URI, and the next reads return the new
 * values.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.config.ConfigOwner;
import app.config.FlagBase;
import app.config.FlagsContext;
import app.config.PhenotypeUris;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The client's flag suppliers read the measurement service's flags from the Phenotype provider. */
@RunWith(RobolectricTestRunner.class)
public class FlagSupplierTest {
    /** Rows of key and value, as the Phenotype provider serves them. */
    public static class PhenotypeProvider extends ContentProvider {
        /**
         * The map is static so that the test can fill it while the instance Robolectric creates
         * serves it. tearDown clears it so no rows carry over into another test.
         */
        static final Map<String, String> values = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI, projection, selection and order are ignored: every query returns every
            // entry in the map as a key and value row.
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            for (Map.Entry<String, String> e : values.entrySet()) {
                cursor.addRow(new Object[] {e.getKey(), e.getValue()});
            }
            return cursor;
        }

        /**
         * Nothing in this test writes through the provider, so these methods only return null or
         * zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void tearDown() {
        // Clearing the flags instance stops the FlagsContext made in the test from being seen by
        // later tests.
        FlagBase.flagsInstance = null;
        PhenotypeProvider.values.clear();
    }

    @Test
    public void suppliersGiveTheProvidersValueElseTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigOwner.instances.clear();
        PhenotypeProvider.values.clear();
        // The shared version counter is moved on and owners are cleared before the new
        // FlagsContext is made.
        FlagBase.configVersion.incrementAndGet();
        FlagBase.flagsInstance = new FlagsContext(context, null);
        Robolectric.setupContentProvider(PhenotypeProvider.class, "com.google.android.gms.phenotype");
        // With an empty provider, the suppliers give their defaults of 0 and the empty string.
        assertEquals(0L, SessionSupplier.INSTANCE.get());
        assertEquals("", VersionStringSupplier.INSTANCE.get());

        PhenotypeProvider.values.put("measurement.service.session", "1800000");
        PhenotypeProvider.values.put("measurement.service.version", "v2");
        // 4294967297 is 2^32 + 1, a value that does not fit in an int.
        PhenotypeProvider.values.put("measurement.service.count", "4294967297");
        // The suppliers only return the new values after this change notification on the
        // measurement package's Phenotype URI.
        context.getContentResolver().notifyChange(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"), null);

        assertEquals(1800000L, SessionSupplier.INSTANCE.get());
        assertEquals("v2", VersionStringSupplier.INSTANCE.get());
        // The count supplier narrows to int: the high bits are cut off.
        assertEquals(1, CountIntSupplier.INSTANCE.get());
    }
}
